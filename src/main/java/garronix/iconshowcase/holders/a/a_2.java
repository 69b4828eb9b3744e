package garronix.iconshowcase.holders.a;

/**
 * Called only as a_2.a().b().b(), and nothing tells what it does: it has just those members, a()
 * giving one shared instance and each b() the next link of a chain, and no other behaviour.
 */
public class a_2 {

    private static final a_2 first = new a_2();

    private a_2 next;

    public static a_2 a() {
        return first;
    }

    public a_2 b() {
        if (next == null) {
            next = new a_2();
        }
        return next;
    }

}
