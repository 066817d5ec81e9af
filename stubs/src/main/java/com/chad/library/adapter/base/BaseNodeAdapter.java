// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, no served package): a RecyclerView adapter over a
// node tree, shown flattened (an expanded node is followed by its visible descendants), with one item provider per view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Row positions index data directly; unlike the library's BaseQuickAdapter, there are no header,
 * footer, empty or load-more rows to offset them.
 */
public abstract class BaseNodeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<BaseNode> data = new ArrayList<>();
    private final SparseArray<BaseItemProvider<BaseNode>> providers = new SparseArray<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseNodeAdapter() {
        this(null);
    }

    /** @param nodeList the top-level nodes; null starts empty */
    public BaseNodeAdapter(List<BaseNode> nodeList) {
        if (nodeList != null) {
            data.addAll(flatten(nodeList));
        }
    }

    /** The view type of the row at position in data; each type needs a provider. */
    protected abstract int getItemType(int position, List<? extends BaseNode> data);

    /** The rows as shown: the flattened tree. */
    public List<BaseNode> getData() {
        return data;
    }

    public void addItemProvider(BaseItemProvider<BaseNode> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemType(), provider);
    }

    /** Child views with these ids take their own taps, which go to the provider's onChildClick. */
    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    /** Replaces the tree with these top-level nodes. */
    public void setList(Collection<? extends BaseNode> list) {
        data.clear();
        if (list != null) {
            data.addAll(flatten(list));
        }
        notifyDataSetChanged();
    }

    /** Same as setList. */
    public void setNewData(List<? extends BaseNode> list) {
        setList(list);
    }

    /**
     * Folds the expandable node at position if it is expanded, else unfolds it. The row itself is
     * notified with parentPayload; with animate the rows below are inserted/removed, without it
     * they are rebound in place.
     */
    public void expandOrCollapse(int position, boolean animate, Object parentPayload) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        BaseNode node = data.get(position);
        if (!(node instanceof BaseExpandNode)) {
            return;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        int oldCount = data.size();
        int changed;
        if (expandNode.isExpanded()) {
            List<BaseNode> shown = expandNode.getChildNode() == null
                    ? new ArrayList<BaseNode>() : flatten(expandNode.getChildNode());
            changed = shown.size();
            data.subList(position + 1, position + 1 + changed).clear();
            expandNode.setExpanded(false);
        } else {
            expandNode.setExpanded(true);
            List<BaseNode> shown = expandNode.getChildNode() == null
                    ? new ArrayList<BaseNode>() : flatten(expandNode.getChildNode());
            changed = shown.size();
            data.addAll(position + 1, shown);
        }
        int newCount = data.size();
        notifyItemChanged(position, parentPayload);
        if (animate) {
            if (newCount > oldCount) {
                notifyItemRangeInserted(position + 1, changed);
            } else if (newCount < oldCount) {
                notifyItemRangeRemoved(position + 1, changed);
            }
        } else {
            int common = Math.min(oldCount, newCount) - position - 1;
            if (common > 0) {
                notifyItemRangeChanged(position + 1, common);
            }
            if (newCount > oldCount) {
                notifyItemRangeInserted(oldCount, newCount - oldCount);
            } else if (newCount < oldCount) {
                notifyItemRangeRemoved(newCount, oldCount - newCount);
            }
        }
    }

    /** The nodes and, below each, the descendants it shows (all of them unless folded). */
    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : nodes) {
            if (node == null) {
                continue;
            }
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            boolean open = !(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded();
            if (open && children != null && !children.isEmpty()) {
                out.addAll(flatten(children));
            }
        }
        return out;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position, data);
    }

    private BaseItemProvider<BaseNode> providerFor(int viewType) {
        BaseItemProvider<BaseNode> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider for view type " + viewType);
        }
        return provider;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseItemProvider<BaseNode> provider = providerFor(viewType);
        provider.setContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // A row tap always reaches the provider's onClick here, whereas the library
                    // routes it there only while no item click listener is set.
                    provider.onClick(holder, v, data.get(position), position);
                }
            }
        });
        for (Integer viewId : childClickViewIds) {
            View child = holder.findView(viewId);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        provider.onChildClick(holder, v, data.get(position), position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        providerFor(holder.getItemViewType()).convert(holder, data.get(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        providerFor(holder.getItemViewType()).convertPayloads(holder, data.get(position), payloads);
    }
}
