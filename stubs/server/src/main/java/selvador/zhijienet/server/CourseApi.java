// Part of the backend stand-in.
package selvador.zhijienet.server;

class CourseApi {
    private final Server s;

    CourseApi(Server s) {
        this.s = s;
    }

    void register() {
    }
}
