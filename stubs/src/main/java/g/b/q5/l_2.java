// Stand-in for the Realm object store: what every generated proxy offers (its state, and the hook
// the model's constructor calls to attach it).
package g.b.q5;

import g.b.z2;

public interface l_2 {

    /** Attaches the proxy state from f_2.n; the model's constructor calls this first. */
    void J0();

    z2<?> t0();

    /** Detached-copy cache entry: the depth an object was copied at, and the copy. */
    class a_2<E> {
        public int a;
        public final E b;

        public a_2(int depth, E copy) {
            this.a = depth;
            this.b = copy;
        }
    }
}
