/*
 * Robolectric tests of MileageCalculator: four readings are typed in, submit is pressed, and the
 * message of the alert it shows is compared. They cover results, the first empty field and
 * unparsable input, plus the tab bar and Back.
 */
package com.EvneLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MileageCalculatorTest {
	MileageCalculator calculator;

	@Before
	public void start() {
		Host.prepare();
		calculator = Robolectric.buildActivity(MileageCalculator.class).setup().get();
	}

	String submit(String start, String end, String quantity, String rate) {
		((EditText) calculator.findViewById(R.id.startrading)).setText(start);
		((EditText) calculator.findViewById(R.id.endrading)).setText(end);
		((EditText) calculator.findViewById(R.id.qty)).setText(quantity);
		((EditText) calculator.findViewById(R.id.rate)).setText(rate);
		calculator.findViewById(R.id.submit).performClick();
		// Reads the newest alert, so each submit is checked against the dialog it opened.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void readingsGiveMileageAndCostPerKilometre() {
		// From 1000 to 1450 is 450 km on 30 units: 450 / 30 = 15.00 KM/L, and 30 × 100 = 3000 over
		// 450 km gives 6.67 per km.
		assertEquals("Mileage\n\n15.00   KM/L \n6.67   Rs/KM ", submit("1000", "1450", "30", "100"));
		assertEquals("Mileage\n\n20.00   KM/L \n4.00   Rs/KM ", submit("0", "500", "25", "80"));
	}

	@Test
	public void firstEmptyFieldIsNamed() {
		// A field holding only a space counts as empty; fields are checked in the order start,
		// end, quantity, rate.
		assertEquals("Please enter beginning odometer reading", submit(" ", "", "", ""));
		assertEquals("Please enter ending odometer reading", submit("1000", "", "30", "100"));
		assertEquals("Please enter quantity", submit("1000", "1450", "", ""));
		assertEquals("Please enter rate basic", submit("1000", "1450", "30", ""));
	}

	@Test
	public void aReadingThatIsNoNumberIsReported() {
		assertEquals("Please enter valid numbers", submit(".", "1450", "30", "100"));
	}

	@Test
	public void tabBarOpensTheFourScreens() {
		// -1 selects no tab, so the image argument is never checked.
		Host.tabBar(MileageCalculator.class, -1, 0);
	}

	@Test
	public void backOpensTheGallery() {
		calculator.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(calculator.isFinishing());
		assertEquals(Gallary.class.getName(),
				shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
	}
}
