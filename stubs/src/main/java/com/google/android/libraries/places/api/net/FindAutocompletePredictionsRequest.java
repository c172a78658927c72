// Stand-in for Google Places' FindAutocompletePredictionsRequest: holds the typed query.
package com.google.android.libraries.places.api.net;

public class FindAutocompletePredictionsRequest {

    private final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the query can be set here, unlike the SDK builder, which also takes session tokens and
     * filters.
     */
    public static class Builder {
        private String query;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
