/*
 * Drives the two news home-screen widgets through Robolectric's widget manager and checks what
 * they draw and which screen a tap opens. The list test creates the widget, waits until the served
 * news have arrived, pulls rows from the widget's RemoteViewsService factory, applies one into the
 * list and clicks it as a launcher would. The single test avoids the network by saving one article
 * with NewsWidgetUtil first, then sends the widget its size, since it draws its content once
 * options arrive. Both read the opened screen from the application shadow's next started activity.
 */
package io.velbetia.gamechanger.app_widgets.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The news widgets: the list widget fetches the featured news and saves them, a row opens the
 * article's link in the news screen; the single widget shows the first saved article and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        // Starts the server before any widget exists, since creating the list widget begins its
        // news fetch against it.
        TestBackend.dataDir();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @Test
    public void listWidgetShowsTheFeaturedNewsAndARowOpensTheArticle() throws Exception {
        int id = widgets.createWidget(NewsListAppWidget.class, R.layout.app_widget_news_list);
        View widget = widgets.getViewFor(id);
        ListView list = widget.findViewById(R.id.listViewWidget);
        // The wait ends once the list carries a PendingIntent tag, which the test takes as the
        // sign that the provider has pushed views with the click template.
        TestBackend.waitFor("the news", () -> list.getTag() instanceof PendingIntent);

        // the rows, as the launcher gets them from the widget's service (only n1 is featured)
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(NewsRemoteViewService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // A count of 1 shows non-featured news are filtered out, not listed.
        assertEquals(1, rows.getCount());
        RemoteViews first = rows.getViewAt(0);
        // FLAG_WIDGET_IS_COLLECTION_CHILD, which the launcher's list adapter sets on each row
        RemoteViews.class.getMethod("addFlags", int.class).invoke(first, 2);
        // Applied with the list as parent, so the row gets list-child layout params.
        View row = first.apply(app, list);
        assertEquals("First team win at home", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // The adapter hands back the already applied row for its single position, so the list
        // holds that exact view with its fill-in intent.
        list.setAdapter(new ArrayAdapter<String>(app, 0, Collections.singletonList("")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row;
            }
        });
        // the launcher lays the widget out with the row in its list and taps it
        widget.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 500, 500);
        StartTest.assertShownInWidget(row.findViewById(R.id.title));
        // The click goes through the list's item-click handling set up by the template; idling
        // lets the resulting activity start be recorded.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeNewsActivity.class.getName(), next.getComponent().getClassName());
        // The list row opens the article by deep-link data built from the slug, not by an extra.
        assertEquals("sportsclub://news?postSlug=first-team-win-at-home", next.getDataString());
    }

    @Test
    public void singleWidgetShowsTheSavedArticleAndItsTapOpensIt() {
        News saved = new News();
        saved.setPostTitle("Saved headline");
        saved.setPostSlug("saved-headline");
        saved.setPublishedDateTime("2025-03-02T17:05:00Z");
        // The single widget reads the first saved article from storage, so saving it here is all
        // the data it needs; no server document is involved.
        NewsWidgetUtil.saveNewsList(app, new java.util.ArrayList<>(Collections.singletonList(saved)));

        int id = widgets.createWidget(NewsSingleAppWidget.class, R.layout.app_widget_news_single);
        // the launcher passes the widget's size; the widget draws its content then
        Bundle size = new Bundle();
        // Sizes are the launcher's minimum width and height in dp.
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110);
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, size);
        // The provider callback is called directly so the widget redraws with these options; the
        // view read next is what that drawing produced.
        widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(app, AppWidgetManager.getInstance(app), id, size);
        View view = widgets.getViewFor(id);
        assertEquals("Saved headline", ((TextView) view.findViewById(R.id.title)).getText().toString());
        // Laid out at the same 250 by 110 as the options, so the visibility check matches the size
        // the widget was told.
        view.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 250, 110);
        StartTest.assertShownInWidget(view.findViewById(R.id.title));

        view.findViewById(R.id.widget_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeNewsActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the list row, the single widget passes the whole News object as a serializable
        // extra, checked here by its slug.
        assertEquals("saved-headline", ((News) next.getSerializableExtra("NEWS_ITEM")).getPostSlug());
    }
}
