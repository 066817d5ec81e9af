package app.home;

/**
 * 标签项数据实体
 *
 * 此类用于表示 TabLayout 中的每个标签项。
 * 包含标签标题和图标资源信息。
 */
public final class TabItem implements com.flyco.tablayout.listener.CustomTabEntity {

    /** 标签标题文本 */
    public final String label;

    /** 图标资源ID */
    public final int selectedIcon;

    /** 图标资源ID */
    public final int unselectedIcon;

    /**
     * 构造函数
     * @param label 标签标题
     */
    public TabItem(String label) {
        this.label = label;
        // Both icon ids are always 0 here, so getTabSelectedIcon() and getTabUnselectedIcon() return 0 for every tab; only the label
        // differs.
        this.selectedIcon = 0;
        this.unselectedIcon = 0;
    }

    /**
     * 获取标签标题
     * @return 标签文本内容
     */
    @Override
    public String getTabTitle() {
        return this.label;
    }

    /**
     * @return 图标资源ID
     */
    @Override
    public int getTabSelectedIcon() {
        return this.selectedIcon;
    }

    /**
     * @return 图标资源ID
     */
    @Override
    public int getTabUnselectedIcon() {
        return this.unselectedIcon;
    }
}
