// Stand-in for android.arch.paging.PagedListAdapter (Paging 1.0.1 runtime, which no registry
// serves): only the members the app calls. It shows a PagedList, asks it for the pages around each
// item it binds, and passes the list's page updates on to the RecyclerView.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private PagedList<T> pagedList;

    private final androidx.paging.PagedList.Callback pagedListCallback = new androidx.paging.PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** Shows list in place of the current one; a replaced list is diffed item by item. */
    public void submitList(PagedList<T> list) {
        if (list == pagedList) return;
        final PagedList<T> previous = pagedList;
        if (previous != null) previous.delegate.removeWeakCallback(pagedListCallback);
        pagedList = list;
        if (list != null) list.delegate.addWeakCallback(null, pagedListCallback);

        if (previous == null) {
            notifyItemRangeInserted(0, list.size());
        } else if (list == null) {
            notifyItemRangeRemoved(0, previous.size());
        } else {
            final List<T> oldItems = previous.delegate.snapshot();
            final List<T> newItems = list.delegate.snapshot();
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldItems.get(oldPosition);
                    T newItem = newItems.get(newPosition);
                    return oldItem != null && newItem != null ? diffCallback.areItemsTheSame(oldItem, newItem) : oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldItems.get(oldPosition);
                    T newItem = newItems.get(newPosition);
                    return oldItem != null && newItem != null ? diffCallback.areContentsTheSame(oldItem, newItem) : oldItem == newItem;
                }
            }).dispatchUpdatesTo(this);
        }
    }

    /** Null while the item's page is still loading; asking for it starts that load. */
    protected T getItem(int position) {
        if (pagedList == null) throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        pagedList.loadAround(position);
        return pagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return pagedList == null ? 0 : pagedList.size();
    }
}
