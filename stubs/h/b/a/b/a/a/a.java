// Stand-in for the store's app update info: d() availability (2 available), b(type) whether the type is allowed,
// a() install status (11 downloaded).
package h.b.a.b.a.a;

public final class a {
   private final int availability;
   private final int installStatus;

   a(int availability, int installStatus) {
      this.availability = availability;
      this.installStatus = installStatus;
   }

   public int a() {
      return installStatus;
   }

   public boolean b(int updateType) {
      return availability == 2;
   }

   public int d() {
      return availability;
   }
}
