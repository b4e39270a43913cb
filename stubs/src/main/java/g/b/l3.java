// Stand-in for the Realm object store: marker of a class the store can hold.
package g.b;

public interface l3 {
}
