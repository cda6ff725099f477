// Stand-in for DJI's Mobile SDK: which camera the media manager reads.
package dji.v5.manager.datacenter.media;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class MediaFileListDataSource {
    private final ComponentIndexType indexType;

    private MediaFileListDataSource(ComponentIndexType indexType) {
        this.indexType = indexType;
    }

    public ComponentIndexType getIndexType() {
        return indexType;
    }

    public static class Builder {
        private ComponentIndexType indexType = ComponentIndexType.LEFT_OR_MAIN;

        public Builder setIndexType(ComponentIndexType indexType) {
            this.indexType = indexType;
            return this;
        }

        public MediaFileListDataSource build() {
            return new MediaFileListDataSource(indexType);
        }
    }
}
