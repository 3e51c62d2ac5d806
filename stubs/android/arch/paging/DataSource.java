// Stand-in for android.arch.paging.DataSource (Paging 1.0.1, which no registry serves): only the
// members the app calls. Loading is handed on to an androidx.paging data source (paging-common).
package android.arch.paging;

public abstract class DataSource<Key, Value> {
    DataSource() {
    }

    /** The androidx.paging data source that a PagedList loads its pages through. */
    abstract androidx.paging.DataSource<Key, Value> delegate();

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
