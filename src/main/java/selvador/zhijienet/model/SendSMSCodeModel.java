/*
 * Holds an int state and a code string side by side, with accessors and a toString that prints
 * both.
 */
package selvador.zhijienet.model;

public class SendSMSCodeModel {



    /**
     * Starts at 0, so an unset instance cannot be told apart from one explicitly set to 0.
     */
    private int state;
    private String validCode;

    @Override
    public String toString() {
        return "SendSMSCodeModel{" +
                "state=" + state +
                ", validCode='" + validCode + '\'' +
                '}';
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
