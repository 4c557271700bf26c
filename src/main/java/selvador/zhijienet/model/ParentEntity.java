/*
 * Holds a group name, an int colour and a list of ChildEntity objects, giving the top of a
 * parent-to-child-to-name tree.
 */
package selvador.zhijienet.model;

import java.util.ArrayList;

/**
 * First level of a two-level type list: its name, colour and children.
 */
public class ParentEntity {
    private String groupName;
    private int groupColor;
    /**
     * Null until setChilds is called; the getter hands back this same list, so callers that add or
     * remove children edit the entity itself.
     */
    private ArrayList<ChildEntity> childs;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(int groupColor) {
        this.groupColor = groupColor;
    }

    public ArrayList<ChildEntity> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<ChildEntity> childs) {
        this.childs = childs;
    }
}
