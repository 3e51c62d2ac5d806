// Stand-in for android.arch.paging.PositionalDataSource (Paging 1.0.1, which no registry serves):
// only the members the app calls. Each load request of the androidx.paging PositionalDataSource
// (paging-common) is passed to loadInitial/loadRange here, and their results back to it.
package android.arch.paging;

import java.util.List;

/**
 * Unlike Paging's DataSource, which has invalidate() and invalidation callbacks, nothing here or
 * in the base class offers them, so a list built over this source is never told to reload.
 */
public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {
    private final androidx.paging.PositionalDataSource<T> delegate = new androidx.paging.PositionalDataSource<T>() {
        @Override
        public void loadInitial(androidx.paging.PositionalDataSource.LoadInitialParams params,
                androidx.paging.PositionalDataSource.LoadInitialCallback<T> callback) {
            dispatchLoadInitial(params, callback);
        }

        @Override
        public void loadRange(androidx.paging.PositionalDataSource.LoadRangeParams params,
                androidx.paging.PositionalDataSource.LoadRangeCallback<T> callback) {
            dispatchLoadRange(params, callback);
        }
    };

    private void dispatchLoadInitial(androidx.paging.PositionalDataSource.LoadInitialParams params,
            final androidx.paging.PositionalDataSource.LoadInitialCallback<T> callback) {
        loadInitial(new LoadInitialParams(params.requestedStartPosition, params.requestedLoadSize,
                        params.pageSize, params.placeholdersEnabled),
                new LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        callback.onResult(data, position, totalCount);
                    }
                });
    }

    private void dispatchLoadRange(androidx.paging.PositionalDataSource.LoadRangeParams params,
            final androidx.paging.PositionalDataSource.LoadRangeCallback<T> callback) {
        loadRange(new LoadRangeParams(params.startPosition, params.loadSize), new LoadRangeCallback<T>() {
            @Override
            public void onResult(List<T> data) {
                callback.onResult(data);
            }
        });
    }

    @Override
    androidx.paging.DataSource<Integer, T> delegate() {
        return delegate;
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    /**
     * Only the three-argument onResult is declared here; Paging's LoadInitialCallback also has
     * onResult(data, position) for a source that does not know its total count.
     */
    public abstract static class LoadInitialCallback<T> {
        /** data starts at position; totalCount is the size of the whole data set. */
        public abstract void onResult(List<T> data, int position, int totalCount);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }
}
