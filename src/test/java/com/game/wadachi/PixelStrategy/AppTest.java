/*
 * Checks that after a second the title picture comes first at (0, 0), and that one touch on it
 * brings up the control table's battle button.
 */
package com.game.wadachi.PixelStrategy;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest extends GameTest {
    @Test
    public void titleLeadsToControlScene() {
        start();
        run(1);
        System.out.print("Title screen:\n" + screen());
        assertTrue(screen().startsWith("title.png 0,0"));
        scene().touch(240, 400);
        run(1);
        System.out.print("After a touch:\n" + screen());
        assertTrue(screen().contains("control_battle_1.png 50,439"));
    }
}
