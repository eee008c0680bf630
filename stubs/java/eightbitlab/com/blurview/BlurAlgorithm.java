// Stand-in for BlurView (eightbitlab.com.blurview), not the real library.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
