/*
 * Pages through the onboarding banners, one inflated image page per banner. Each page's view is
 * also the key the pager tracks, so the adapter adds the page to the container when it is made and
 * removes it when the pager drops it.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.neetaiimspreparation.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Onboarding pager: one page per banner, showing the banner image.
 */
public class CustomPageAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<Onboarding_banner> banners;

    public CustomPageAdapter(Activity activity, ArrayList<Onboarding_banner> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of failing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.onboarding_banner_item, container, false);
        ImageView iv_banner = page.findViewById(R.id.iv_banner);
        String url = banners.get(position).getBanner_url();
        // A missing or empty URL leaves the layout's own image; Picasso fills the view
        // asynchronously.
        if (url != null && !url.isEmpty()) {
            Picasso.with(activity).load(url).into(iv_banner);
        }
        // The adapter adds the page itself; the pager does not.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
