/*
 * Tests small value types and generated helpers: the equality, hash codes and string forms of
 * StateError, ByteKey and OutputConfigurations, enum entries lists, a switch map over
 * SharingCommand, subscriptions, and that loading the codec registries fills Registry.entries with
 * their field configs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.SharingCommand;

import org.junit.Test;

public class ValueTypesTest {
    @Test
    public void equalValuesEqualWithEqualHashes() {
        assertEquals(new StateError(3), new StateError(3));
        assertEquals(new StateError(3).hashCode(), new StateError(3).hashCode());
        assertNotEquals(new StateError(3), new StateError(4));
        assertEquals("StateError{code=3, cause=null}", new StateError(3).toString());

        // Separate arrays with the same bytes compare equal, so ByteKey compares array contents
        // and not references.
        assertEquals(new ByteKey(1, 0, 2, new byte[] {5, 6}), new ByteKey(1, 0, 2, new byte[] {5, 6}));
        assertEquals(new ByteKey(1, 0, 2, new byte[] {5, 6}).hashCode(), new ByteKey(1, 0, 2, new byte[] {5, 6}).hashCode());
        assertNotEquals(new ByteKey(1, 0, 2, new byte[] {5, 6}), new ByteKey(1, 0, 2, new byte[] {5, 7}));

        OutputConfigurations a = new OutputConfigurations(new ArrayList<>(List.of("s")), new LinkedHashMap(), null, new LinkedHashMap());
        OutputConfigurations b = new OutputConfigurations(new ArrayList<>(List.of("s")), new LinkedHashMap(), null, new LinkedHashMap());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A difference in postviewOutput alone is enough to break equality.
        assertNotEquals(a, new OutputConfigurations(new ArrayList<>(List.of("s")), new LinkedHashMap(), new PostviewOutput(), new LinkedHashMap()));
        assertEquals("OutputConfigurations(all=[s], deferred={}, postviewOutput=null, outputSurfaceMap={})", a.toString());
    }

    @Test
    public void enumEntriesListConstantsInOrder() throws Exception {
        // $ENTRIES is private, so it is read by reflection; it must list the constants in
        // declaration order, as values() does.
        Field field = SelectionResult.class.getDeclaredField("$ENTRIES");
        field.setAccessible(true);
        assertEquals(List.of(SelectionResult.values()), field.get(null));
        assertEquals(List.of(SharingCommand.values()), EnumUtil.entriesOf(SharingCommand.values()));
    }

    @Test
    public void switchMapAndSubscription() {
        int[] map = ActionSwitchMap.$SwitchMap$kotlinx$coroutines$flow$SharingCommand;
        assertEquals(1, map[SharingCommand.START.ordinal()]);
        assertEquals(2, map[SharingCommand.STOP.ordinal()]);
        assertEquals(3, map[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()]);
        Tracker tracker = new Tracker();
        // A subscription keeps the tracker that created it.
        assertSame(tracker, tracker.createSubscription().tracker);
    }

    @Test
    public void loadingCodecRegistriesRegistersConfigs() {
        // Reading the INSTANCE fields loads both registries, and that is what adds their entries
        // to Registry.entries.
        IntCodecRegistry ints = IntCodecRegistry.INSTANCE;
        ObjectCodecRegistry objects = ObjectCodecRegistry.INSTANCE;
        List<Integer> intFields = new ArrayList<>();
        List<Integer> objectFields = new ArrayList<>();
        for (Object entry : Registry.entries) {
            ConfigEntry config = (ConfigEntry) entry;
            if (config.valueType == IntValue.class) {
                intFields.add(((FieldConfig) config.fieldConfig).fieldNumber);
            } else if (config.valueType == ObjectValue.class) {
                objectFields.add(((ObjectFieldConfig) config.fieldConfig).fieldNumber);
            }
        }
        // Int configs come with field numbers 1 to 6 and object configs with 1 to 3, each in
        // registration order.
        assertEquals(List.of(1, 2, 3, 4, 5, 6), intFields);
        assertEquals(List.of(1, 2, 3), objectFields);
        // Both registries refuse encode with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> ints.encode("x", null));
        assertThrows(UnsupportedOperationException.class, () -> objects.encode(1, null));
    }
}
