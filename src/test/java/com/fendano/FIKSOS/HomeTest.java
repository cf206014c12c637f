package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.describe;
import static com.fendano.FIKSOS.AppDriver.waitUntil;

import android.view.View;

import com.fendano.FIKSOS.controllers.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void explore() {
        MainActivity main = AppDriver.startToHome();
        AppDriver.show(main);
        View root = main.getWindow().getDecorView();
        java.util.List<View> adds = new java.util.ArrayList<>();
        find(root, R.id.btn_addBag_quick, adds);
        System.out.println("ADD buttons: " + adds.size());
        for (View v : adds) System.out.println(" vis=" + v.getVisibility() + " shown=" + v.isShown() + " " + describe((View) v.getParent().getParent()));
        String user = new com.fendano.FIKSOS.comman.services.webservice.PostParseGet(main).getUserDataObj(main).getData().getUser().getQes_app_user_id();
        System.out.println("USER " + user);
        adds.get(8).performClick();
        AppDriver.waitUntil("x", () -> false == false);
        for (int i = 0; i < 50; i++) { AppDriver.waitUntil("x", () -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        AppDriver.show(main);
        System.out.println("CART " + AppDriver.backend().shop().cart(user).size() + " calls " + AppDriver.backend().calls());
        adds.get(9).performClick();
        for (int i = 0; i < 50; i++) { AppDriver.waitUntil("x", () -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        AppDriver.show(main);
        System.out.println("CART " + AppDriver.backend().shop().cart(user).size() + " calls " + AppDriver.backend().calls());
        adds.get(6).performClick();
        for (int i = 0; i < 50; i++) { AppDriver.waitUntil("x", () -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        AppDriver.show(main);
        System.out.println("CART " + AppDriver.backend().shop().cart(user).size() + " calls " + AppDriver.backend().calls());
    }

    static void find(View v, int id, java.util.List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), id, out);
        }
    }
}
