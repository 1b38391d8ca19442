// Replacement for XXPermissions' callback (not served): b = granted(list, all), a = denied(list, never).
package h.c.a;

import java.util.List;

public interface e_2 {
    void b(List<String> granted, boolean all);

    void a(List<String> denied, boolean never);
}
