// Stand-in for android.arch.paging.PagedList (Paging 1.0.1, which no registry serves): only the
// members the app calls. It wraps an androidx.paging PagedList (paging-common), which holds the
// loaded pages and loads further ones on demand.
package android.arch.paging;

import java.util.AbstractList;

public class PagedList<T> extends AbstractList<T> {
    final androidx.paging.PagedList<T> delegate;

    PagedList(androidx.paging.PagedList<T> delegate) {
        this.delegate = delegate;
    }

    /** Null for a position whose page has not been loaded yet. */
    @Override
    public T get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /** Loads the pages around index, if not already loaded. */
    public void loadAround(int index) {
        delegate.loadAround(index);
    }

    public static class Config {
        final androidx.paging.PagedList.Config delegate;

        Config(androidx.paging.PagedList.Config delegate) {
            this.delegate = delegate;
        }

        public static final class Builder {
            private final androidx.paging.PagedList.Config.Builder builder =
                    new androidx.paging.PagedList.Config.Builder();

            public Builder setPageSize(int pageSize) {
                builder.setPageSize(pageSize);
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                builder.setEnablePlaceholders(enablePlaceholders);
                return this;
            }

            public Config build() {
                return new Config(builder.build());
            }
        }
    }
}
