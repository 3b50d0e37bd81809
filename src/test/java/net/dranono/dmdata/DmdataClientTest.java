package net.dranono.dmdata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The slot list answer of the DMDATA service as the Project tab receives it.
 */
class DmdataClientTest {

	@Test
	void openSlotsAreListedWithIdTitleAndDate() {
		List<Slot> slots = DmdataClient.readSlots("{\"status\":\"ok\",\"items\":["
				+ "{\"id\":123,\"appName\":\"Monitor \\u4e00\",\"start\":\"2026-12-15T10:00:00+09:00\",\"status\":\"open\"},"
				+ "{\"id\":124,\"appName\":\"old\",\"start\":\"2026-12-15T09:00:00+09:00\",\"status\":\"closed\"}]}");
		assertEquals(1, slots.size());
		assertEquals(123, slots.get(0).getId());
		assertEquals("Monitor 一", slots.get(0).getTitle());
		assertEquals(1797296400000L, slots.get(0).getDate().getTime());
	}

	@Test
	void answerWithoutItemsHasNoSlots() {
		assertEquals(0, DmdataClient.readSlots("{\"status\":\"error\"}").size());
	}
}
