package selvador.zhijienet.event;

/**
 * EventBus event carrying a value (data) and what it is for (extra), e.g. a city name for
 * "city_location_home".
 */
public class UpdateDataEvent {

    private String data;
    private String extra;

    public UpdateDataEvent(String data, String extra) {
        this.data = data;
        this.extra = extra;
    }

    public String getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }
}
