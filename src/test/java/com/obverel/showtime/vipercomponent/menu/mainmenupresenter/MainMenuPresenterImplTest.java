/*
 * Checks the main menu presenter's routing without a real router: a dynamic proxy implements
 * MainMenuRouter and records each call as the method name plus its arguments. Thirteen tab
 * selections, the last repeated, are fed in order, and the record must equal twelve expected
 * entries, so re-selecting tab 12 must route nothing.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenupresenter;

import static org.junit.Assert.assertEquals;

import com.obverel.showtime.vipercomponent.menu.MainMenuRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main menu routes a selected tab by its subtype; re-selecting the open tab does nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainMenuPresenterImplTest {

    @Test
    public void routesBySubtype() {
        List<String> calls = new ArrayList<>();
        MainMenuPresenterImpl presenter = new MainMenuPresenterImpl();
        presenter.mRouter = (MainMenuRouter) Proxy.newProxyInstance(MainMenuRouter.class.getClassLoader(),
                new Class<?>[]{MainMenuRouter.class}, (proxy, method, args) -> {
                    // A method without arguments gives a null args array and is recorded as its
                    // bare name; others append Arrays.toString, so showList(10) is recorded as
                    // showList[10].
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        int[][] tabs = {{1, 1018}, {2, 1015}, {3, 1020}, {4, 1016}, {5, 1017}, {6, 1013}, {7, 1019},
                {8, 1301}, {9, 1302}, {10, 1011}, {11, 1012}, {12, 1014}, {12, 1014}};
        for (int[] tab : tabs) {
            presenter.showSelectedTabContent(tab[0], tab[1]);
        }
        assertEquals(Arrays.asList("showItemGroupListMap", "showCalendarListMap", "showPoiListMap",
                "showCalendarList[4]", "showCalendarList[5]", "showRecentList", "showMoreMenu", "showNewsList",
                "showCompanyList", "showList[10]", "showList[11]", "showList[12]"), calls);
    }
}
