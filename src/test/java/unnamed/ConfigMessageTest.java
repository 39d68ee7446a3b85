package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigMessageTest {
    private static t53 loadDefault() throws Exception {
        Class.forName("unnamed.ConfigMessage");
        return t53.defaultFor(ConfigMessage.class);
    }

    @Test
    public void loadingRegistersDefaultInstance() throws Exception {
        t53 d = loadDefault();
        assertTrue(d instanceof ConfigMessage);
        assertSame(d, d.m(6, null));
    }

    @Test
    public void dynamicMethods() throws Exception {
        t53 d = loadDefault();
        assertEquals((byte) 1, d.m(1, null));
        w93 info = (w93) d.m(3, null);
        assertSame(d, info.instance);
        assertEquals("", info.info);
        assertEquals(21, info.objects.length);
        assertSame(pv2.k, info.objects[2]);
        Object fresh = d.m(4, null);
        assertTrue(fresh instanceof ConfigMessage);
        assertNotSame(d, fresh);
        DefaultBuilder b = (DefaultBuilder) d.m(5, null);
        assertSame(d, b.defaultInstance);
        assertTrue(b.instance instanceof ConfigMessage);
        assertNotSame(d, b.instance);
        assertNull(d.m(2, null));
        assertNull(d.m(7, null));
    }
}
