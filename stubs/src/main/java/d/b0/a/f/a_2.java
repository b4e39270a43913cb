// Stand-in for the Banner library's page click listener (obfuscated name d.b0.a.f.a_2).
package d.b0.a.f;

/**
 * Told which banner page was tapped.
 */
public interface a_2 {

    /**
     * @param position 1-based position of the tapped page among the banner's items
     */
    void a(int position);
}
