/*
 * Holds a group name, an int colour and a list of names; ParentEntity keeps these objects in its
 * childs list to form the second level.
 */
package selvador.zhijienet.model;

import java.util.ArrayList;

/**
 * Second level of a two-level type list: its name, colour and third-level names.
 */
public class ChildEntity {
    private String groupName;
    private int groupColor;
    /**
     * The getter returns this same list, not a copy, so adding names through it changes this
     * entity; it is null until set.
     */
    private ArrayList<String> childNames;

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

    public ArrayList<String> getChildNames() {
        return childNames;
    }

    public void setChildNames(ArrayList<String> childNames) {
        this.childNames = childNames;
    }
}
