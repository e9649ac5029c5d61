// Stand-in for the store's review info.
package h.b.a.b.a.c;

public final class b {
}
