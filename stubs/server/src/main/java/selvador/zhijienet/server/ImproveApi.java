// Part of the backend stand-in.
package selvador.zhijienet.server;

class ImproveApi {
    private final Server s;

    ImproveApi(Server s) {
        this.s = s;
    }

    void register() {
    }
}
