/*
 * Source that reports to a SampleListener set through setCallback and begins its work on start.
 */
package unnamed;

public interface SampleSource {

    void setCallback(SampleListener listener);
    
    void start();
}
