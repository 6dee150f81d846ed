package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * At a new start nothing is known yet, so the first question goes to the MIUI assistant.
 */
public class MiuiWidgetSupportTest {

    @Test
    public void aNewStartAsksTheAssistantFirst() {
        assertNull(MiuiWidgetSupport.widgetSupported);
        assertNull(MiuiWidgetSupport.detailPageSupported);
    }
}
