// Stand-in for android-gif-drawable (pl.droidsonroids.gif; the served AAR needs its native decoder, which does not load on the JVM): told each time a GIF loop ends.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
