// Stand-in for DJI's Mobile SDK: what a pull of the media file list takes (a filter and at most count files).
package dji.v5.manager.datacenter.media;

public class PullMediaFileListParam {
    private final MediaFileFilter filter;
    private final int count;

    private PullMediaFileListParam(MediaFileFilter filter, int count) {
        this.filter = filter;
        this.count = count;
    }

    public MediaFileFilter getFilter() {
        return filter;
    }

    public int getCount() {
        return count;
    }

    public static final class Builder {
        private MediaFileFilter filter = MediaFileFilter.ALL;
        private int count = Integer.MAX_VALUE;

        public Builder filter(MediaFileFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public PullMediaFileListParam build() {
            return new PullMediaFileListParam(filter, count);
        }
    }
}
