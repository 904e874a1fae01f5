// Stand-in for Mob SMS (cn.smssdk; the SMS service is not rebuilt): told before and after each SMS call.
package cn.smssdk;

public class EventHandler {
    public void onRegister() {
    }

    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }

    public void onUnregister() {
    }
}
