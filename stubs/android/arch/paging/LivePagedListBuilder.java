// Stand-in for android.arch.paging.LivePagedListBuilder (Paging 1.0.1, which no registry serves):
// only the members the app calls. When the LiveData first becomes active, a PagedList is built on
// the IO executor (the initial page loads there) and posted; later pages load on demand.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LiveData<PagedList<Value>> build() {
        return new LiveData<PagedList<Value>>() {
            private boolean started;

            @Override
            protected void onActive() {
                if (started) return;
                started = true;
                ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        postValue(create());
                    }
                });
            }
        };
    }

    private PagedList<Value> create() {
        return new PagedList<>(new androidx.paging.PagedList.Builder<>(dataSourceFactory.create().delegate(), config.delegate)
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build());
    }
}
