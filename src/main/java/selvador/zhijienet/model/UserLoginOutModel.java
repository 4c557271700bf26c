package selvador.zhijienet.model;

/**
 * Reply of logging out; state 1 means done.
 */
public class UserLoginOutModel {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
