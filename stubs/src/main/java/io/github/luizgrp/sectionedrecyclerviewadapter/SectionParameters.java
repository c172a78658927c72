// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), which no
// registry here serves.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** The layouts of a section's header and items. */
public class SectionParameters {

    final int itemResourceId;
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private int itemResourceId;
        private int headerResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /**
         * Checks nothing, unlike the library, which rejects a missing item layout; an unset id
         * stays 0.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
