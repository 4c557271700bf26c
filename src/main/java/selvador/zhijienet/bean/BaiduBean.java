/*
 * Holds the parsed geocoder reply: a status at the top, and under result the coordinates together
 * with the precise, confidence and level fields as the service sends them. The coordinates sit two
 * levels down, at getResult().getLocation().
 */
package selvador.zhijienet.bean;

/**
 * Reply of the map geocoder: status and the result location (lat/lng).
 */
public class BaiduBean {
    /**
     * This is the numeric status as the service sends it; this class gives it no meaning.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Only location carries coordinates; the other three fields describe the match.
     */
    public static class ResultBean {
        private LocationBean location;
        private int precise;
        private int confidence;
        private String level;

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public int getPrecise() {
            return precise;
        }

        public void setPrecise(int precise) {
            this.precise = precise;
        }

        public int getConfidence() {
            return confidence;
        }

        public void setConfidence(int confidence) {
            this.confidence = confidence;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public static class LocationBean {
            /**
             * lng holds the longitude and lat holds the latitude of the place.
             */
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
