/*
 * Checks that Gson parsing of FishPond and AdBundle keeps values the objects already hold when the
 * JSON leaves them out. It also checks that FishPond.createDefault and AquariumPet.createPet build
 * the starting pond and pets, and how a pet's growth multiplier and fully-grown flag follow its
 * current value.
 */
package app.data.model;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.pingan.baselibs.R;
import org.junit.Test;

public class FishPondTest {

    @Test
    public void payloadKeepsConstructorDefaults() {
        Gson gson = new Gson();
        FishPond pond = gson.fromJson("{\"coin_num\":5,\"level\":2,\"yu_list\":[{\"type\":2,\"size\":450}]}", FishPond.class);
        assertEquals(5, pond.getCoinNum());
        AquariumPet pet = pond.getYuList().get(0);
        // The JSON key "size" lands in getCurrentValue, so 450 comes straight from the payload.
        assertEquals(450, pet.getCurrentValue());
        // Neither 400 nor 600 appears in the JSON, so these two values must come from the pet as
        // constructed, not from parsing.
        assertEquals(400, pet.y2());
        assertEquals(600, pet.L1());
        // Even "{}" has to yield a non-null, empty yu_list; a parse that nulled the list would
        // throw here.
        assertTrue(gson.fromJson("{}", FishPond.class).getYuList().isEmpty());
        AdBundle ads = gson.fromJson("{\"data\":[{\"type\":\"image\",\"items\":[{\"url\":\"u\",\"link\":\"l\"}]}],"
                + "\"float_ad\":{\"image\":{\"url\":\"i\"},\"callback\":\"c\"}}", AdBundle.class);
        // Entries of a4() are cast to AdItem, and the JSON key "link" surfaces as getLinkUrl.
        assertEquals("l", ((AdItem) ads.a4().get(0)).getItems().get(0).getLinkUrl());
        assertEquals("i", ads.f5().getImage().getUrl());
    }

    @Test
    public void defaultPondPetsAndGrowth() {
        FishPond pond = FishPond.createDefault();
        assertEquals(100, pond.getCoinNum());
        assertEquals(2, pond.getYuCount());
        AquariumPet carp = pond.getYuList().get(0);
        assertEquals(R.drawable.icon_ly_1, carp.U2());
        assertEquals(180, carp.getPrice());
        AquariumPet turtle = AquariumPet.createPet(2);
        assertEquals(R.drawable.icon_wg_1, turtle.U2());
        assertEquals(240, turtle.getPrice());
        // Type 3 gets no pet setup: l() stays null and getType reports 0, not 3.
        AquariumPet bare = AquariumPet.createPet(3);
        assertNull(bare.l());
        assertEquals(0, bare.getType());

        // Traced values: 499 and 250 give 1.0 and 1/1.2, 650 gives 1.44 (1.2 × 1.2), and only 650
        // of 599 and 650 counts as fully grown.
        carp.setCurrentValue(499);
        assertEquals(1.0f, carp.calcGrowthMultiplier(), 0);
        carp.setCurrentValue(250);
        assertEquals(1 / 1.2f, carp.calcGrowthMultiplier(), 1e-6);
        carp.setCurrentValue(599);
        assertFalse(carp.isFullyGrown());
        carp.setCurrentValue(650);
        assertEquals(1.44f, carp.calcGrowthMultiplier(), 1e-6);
        assertTrue(carp.isFullyGrown());
    }
}
