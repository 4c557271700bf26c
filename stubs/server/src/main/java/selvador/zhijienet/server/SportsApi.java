// Part of the backend stand-in.
package selvador.zhijienet.server;

class SportsApi {
    private final Server s;

    SportsApi(Server s) {
        this.s = s;
    }

    void register() {
    }
}
