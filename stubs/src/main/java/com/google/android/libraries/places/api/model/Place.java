// Stand-in for Google Places' Place: id, name and position of a picked place, carried in an Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the SDK's abstract Place, which is built through Place.builder(), this stub has a public
 * constructor and carries only id, name and position.
 */
public class Place implements Parcelable {

    private final String id;
    private final String name;
    private final LatLng latLng;

    public Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeParcelable(latLng, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), in.<LatLng>readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
