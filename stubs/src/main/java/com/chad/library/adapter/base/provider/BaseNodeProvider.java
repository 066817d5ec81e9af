// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, no served package): a provider for the rows of a node tree.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;

public abstract class BaseNodeProvider extends BaseItemProvider<BaseNode> {
}
