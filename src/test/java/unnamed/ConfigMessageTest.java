/*
 * Checks that loading ConfigMessage registers a default instance, and what dynamicMethod returns
 * for each code.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigMessageTest {
    private static MessageBase loadDefault() throws Exception {
        // Class.forName forces static initialisation, which must register the default before
        // defaultFor is asked.
        Class.forName("unnamed.ConfigMessage");
        return MessageBase.defaultFor(ConfigMessage.class);
    }

    @Test
    public void loadingRegistersDefaultInstance() throws Exception {
        MessageBase d = loadDefault();
        assertTrue(d instanceof ConfigMessage);
        assertSame(d, d.dynamicMethod(6, null));
    }

    @Test
    public void dynamicMethods() throws Exception {
        MessageBase d = loadDefault();
        // Codes 1 to 7 are covered: 3 returns a MessageInfo over the default with 21 objects, 4
        // and 5 build fresh instances, and 2 and 7 return null.
        assertEquals((byte) 1, d.dynamicMethod(1, null));
        MessageInfo info = (MessageInfo) d.dynamicMethod(3, null);
        assertSame(d, info.instance);
        assertEquals("", info.info);
        assertEquals(21, info.objects.length);
        assertSame(pv2.k, info.objects[2]);
        Object fresh = d.dynamicMethod(4, null);
        assertTrue(fresh instanceof ConfigMessage);
        assertNotSame(d, fresh);
        DefaultBuilder b = (DefaultBuilder) d.dynamicMethod(5, null);
        assertSame(d, b.defaultInstance);
        assertTrue(b.instance instanceof ConfigMessage);
        assertNotSame(d, b.instance);
        assertNull(d.dynamicMethod(2, null));
        assertNull(d.dynamicMethod(7, null));
    }
}
