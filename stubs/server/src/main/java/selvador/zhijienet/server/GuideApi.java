// Part of the backend stand-in.
package selvador.zhijienet.server;

class GuideApi {
    private final Server s;

    GuideApi(Server s) {
        this.s = s;
    }

    void register() {
    }
}
