// Stand-in for Kotlin's Lambda base class (kotlin-stdlib), under the shrunk name that the app calls.
package v4;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
