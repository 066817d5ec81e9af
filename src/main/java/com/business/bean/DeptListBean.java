/*
 * Models a department tree as three nested node levels under a code/data/msg envelope. DataBean
 * holds the top-level ListBeanXX entries; each ListBeanXX nests ListBeanX entries in its list, and
 * each ListBeanX nests ListBean leaves in its list. All three levels extend the node library's
 * BaseExpandNode, so getChildNode is what that library reads as a node's children. The upper two
 * levels fill childNode only through addChildNode, while the leaf level carries a selection flag
 * that starts false.
 */
package com.business.bean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Outer envelope. code is a String rather than a number, so any check of it is a text comparison;
 * data and msg stay null until set.
 */
public class DeptListBean {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    /**
     * Returns null when no data was set, so callers reach the department list only after a null
     * check on both data and its list.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wrapper around the top-level entries; getList returns null until setList is called, and
     * returns the stored list itself, so edits through it change this bean.
     */
    public static class DataBean {

        private List<ListBeanXX> list;

        public List<ListBeanXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }
        /**
         * Top level of the department tree. It has two separate child collections. list holds the
         * nested ListBeanX entries given through setList. childNode holds BaseNode entries, added
         * only through addChildNode. Filling one does not fill the other.
         */
        public static class ListBeanXX extends BaseExpandNode {

            /**
             * Null until the first non-null addChildNode call creates it.
             */
            private List<BaseNode> childNode;
            private String orgId;
            private String deptId;
            private String parentDeptId;
            private String deptName;
            /**
             * Typed Object, so whatever value was stored comes back unchanged and callers must
             * check its type before casting; the same holds for precinctName.
             */
            private Object parentDeptName;
            /**
             * Primitive int, so it reads 0 when never set, while the String and Object fields read
             * null.
             */
            private int status;
            private String createUserId;
            private String precinctId;
            private Object precinctName;
            private String remark;
            private String createTime;
            private String updateTime;
            private String updateUserId;
            /**
             * Nested ListBeanX entries; getList hands back this same list, not a copy, and it is
             * null until setList runs.
             */
            private List<ListBeanX> list;

            /**
             * Appends one child to childNode. Null nodes are dropped silently, the backing list is
             * created on the first real add, and no duplicate check is made: adding node a twice
             * leaves childNode as [a, a].
             */
            public void addChildNode(BaseNode node) {
                if (node == null) {
                    return;
                }
                // Lazy creation keeps childNode null for a node that never received a child, which
                // getChildNode then exposes as null rather than an empty list.
                if (childNode == null) {
                    childNode = new ArrayList<>();
                }
                childNode.add(node);
            }

            /**
             * Overrides the library hook and returns the live list, so nodes added later through
             * addChildNode show up in it, and a caller that removes from it changes this node's
             * children; null when nothing was added.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return childNode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public String getOrgId() {
                return orgId;
            }

            /**
             * Stored as given; no method here links a node to its parent by this id, so tree
             * placement comes only from the nesting of list or childNode.
             */
            public String getParentDeptId() {
                return parentDeptId;
            }

            public Object getParentDeptName() {
                return parentDeptName;
            }

            public String getPrecinctId() {
                return precinctId;
            }

            public Object getPrecinctName() {
                return precinctName;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            /**
             * Stores the given reference as is, so later changes to the caller's list show through
             * getList; passing null clears it.
             */
            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setParentDeptId(String parentDeptId) {
                this.parentDeptId = parentDeptId;
            }

            public void setParentDeptName(Object parentDeptName) {
                this.parentDeptName = parentDeptName;
            }

            public void setPrecinctId(String precinctId) {
                this.precinctId = precinctId;
            }

            public void setPrecinctName(Object precinctName) {
                this.precinctName = precinctName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            /**
             * Middle level of the tree, shaped like ListBeanXX: its list holds ListBean leaves set
             * through setList, and its childNode holds BaseNode entries added only through
             * addChildNode, each kept apart from the other.
             */
            public static class ListBeanX extends BaseExpandNode {
                /**
                 * Null until the first non-null addChildNode call; getChildNode returns this same
                 * reference.
                 */
                private List<BaseNode> childNode;

                /**
                 * Same rules as the top level: a null node is ignored, the list is built on first
                 * use, and repeated nodes are kept, so two adds of one node give two entries.
                 */
                public void addChildNode(BaseNode node) {
                    if (node == null) {
                        return;
                    }
                    if (childNode == null) {
                        childNode = new ArrayList<>();
                    }
                    childNode.add(node);
                }

                /**
                 * Library hook; returns childNode directly, which is null for a node that never
                 * had a child added, so any code walking the tree must handle null.
                 */
                @Override
                public List<BaseNode> getChildNode() {
                    return childNode;
                }

                private String orgId;
                private String deptId;
                private String parentDeptId;
                private String deptName;
                /**
                 * Object-typed, as at the top level, so it and precinctName return whatever was
                 * stored with no conversion.
                 */
                private Object parentDeptName;
                /**
                 * Defaults to 0 when never set.
                 */
                private int status;
                private String createUserId;
                private String precinctId;
                private Object precinctName;
                private String remark;
                private String createTime;
                private String updateTime;
                private String updateUserId;
                /**
                 * Leaf entries below this node; ListBean declares getChildNode to return null, so
                 * these leaves have no children of their own.
                 */
                private List<ListBean> list;

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreateUserId() {
                    return createUserId;
                }

                public String getDeptId() {
                    return deptId;
                }

                public String getDeptName() {
                    return deptName;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getOrgId() {
                    return orgId;
                }

                public String getParentDeptId() {
                    return parentDeptId;
                }

                public Object getParentDeptName() {
                    return parentDeptName;
                }

                public String getPrecinctId() {
                    return precinctId;
                }

                public Object getPrecinctName() {
                    return precinctName;
                }

                public String getRemark() {
                    return remark;
                }

                public int getStatus() {
                    return status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUserId() {
                    return updateUserId;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(String createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDeptId(String deptId) {
                    this.deptId = deptId;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                /**
                 * Keeps the caller's list reference rather than copying it.
                 */
                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setOrgId(String orgId) {
                    this.orgId = orgId;
                }

                public void setParentDeptId(String parentDeptId) {
                    this.parentDeptId = parentDeptId;
                }

                public void setParentDeptName(Object parentDeptName) {
                    this.parentDeptName = parentDeptName;
                }

                public void setPrecinctId(String precinctId) {
                    this.precinctId = precinctId;
                }

                public void setPrecinctName(Object precinctName) {
                    this.precinctName = precinctName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUserId(String updateUserId) {
                    this.updateUserId = updateUserId;
                }
                /**
                 * Leaf level: it adds a selection flag the two upper levels lack.
                 */
                public static class ListBean extends BaseExpandNode {
                    /**
                     * Same string and Object fields as the upper levels, with the same null
                     * defaults, but no list field, so a leaf carries no nested entries.
                     */
                    private String orgId;
                    private String deptId;
                    private String parentDeptId;
                    private String deptName;
                    private Object parentDeptName;
                    private int status;
                    private String createUserId;
                    private String precinctId;
                    private Object precinctName;
                    private String remark;
                    private String createTime;
                    private String updateTime;
                    private String updateUserId;
                    /**
                     * Boxed Boolean that starts false; setSelected(null) stores null, and then
                     * unboxing getSelected() in a condition throws a NullPointerException.
                     */
                    private Boolean isSelected = false;

                    /**
                     * Always null, because a leaf has no BaseNode children. Callers must check for
                     * null before iterating.
                     */
                    @Override
                    public List<BaseNode> getChildNode() {
                        return null;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getCreateUserId() {
                        return createUserId;
                    }

                    public String getDeptId() {
                        return deptId;
                    }

                    public String getDeptName() {
                        return deptName;
                    }

                    public String getOrgId() {
                        return orgId;
                    }

                    public String getParentDeptId() {
                        return parentDeptId;
                    }

                    public Object getParentDeptName() {
                        return parentDeptName;
                    }

                    public String getPrecinctId() {
                        return precinctId;
                    }

                    public Object getPrecinctName() {
                        return precinctName;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    /**
                     * Returns the flag as stored: false for a fresh leaf, otherwise the last value
                     * passed to setSelected, null included.
                     */
                    public Boolean getSelected() {
                        return isSelected;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public String getUpdateUserId() {
                        return updateUserId;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateUserId(String createUserId) {
                        this.createUserId = createUserId;
                    }

                    public void setDeptId(String deptId) {
                        this.deptId = deptId;
                    }

                    public void setDeptName(String deptName) {
                        this.deptName = deptName;
                    }

                    public void setOrgId(String orgId) {
                        this.orgId = orgId;
                    }

                    public void setParentDeptId(String parentDeptId) {
                        this.parentDeptId = parentDeptId;
                    }

                    public void setParentDeptName(Object parentDeptName) {
                        this.parentDeptName = parentDeptName;
                    }

                    public void setPrecinctId(String precinctId) {
                        this.precinctId = precinctId;
                    }

                    public void setPrecinctName(Object precinctName) {
                        this.precinctName = precinctName;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    /**
                     * Accepts null as well as true or false; no check is made.
                     */
                    public void setSelected(Boolean selected) {
                        isSelected = selected;
                    }

                    /**
                     * Stores any int; no range is enforced.
                     */
                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUpdateUserId(String updateUserId) {
                        this.updateUserId = updateUserId;
                    }
                }
            }
        }
    }
}
