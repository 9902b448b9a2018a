/*
 * Builds the presenter model for a card detail screen from locally stored Items, Reruns, Pois and
 * Media, and carries out the wishlist, history and share actions that screen triggers. The
 * asynchronous fetchContent runs the lookup off the main thread, picks an entity from the request
 * bundle and passes it through the create overloads; the Item and Rerun paths end in one shared
 * builder that adds linked cards, location provider flags and special content. Item, Rerun and Poi
 * are told apart everywhere by the class name Items reads from a model id, so one id string drives
 * loading, favouriting, history and sharing. The injected stores and managers are assigned only in
 * the constructor and read afterwards.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailinteractor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.j256.ormlite.stmt.QueryBuilder;
import com.obverel.juice.model.Image;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.model.Media;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.util.Log;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Dates;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractor;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractorCallback;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractorShareCallback;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailLinkPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailSpecialContentPresenterModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stateless apart from the injected collaborators, so one instance can serve repeated fetches;
 * every database read goes through the model classes' PIVOT query helpers or query-by-example
 * calls rather than through mContentStore.
 */
public class CardDetailInteractorImpl implements CardDetailInteractor {

    /**
     * Compared with the ORDER_PROVIDER setting to set the model's ticketing flag; any other value,
     * or no value, leaves the flag false.
     */
    private static final String AZZURRO_PROVIDER = "azzurro";
    /**
     * Splits the comma-separated list of linked card primary keys held in an item's extra4 field.
     */
    private static final String LINKED_CARDS_PK_SEPARATOR = ",";
    /**
     * Matches only a whole run of ASCII digits, so empty pieces and pieces with signs or letters
     * are dropped from the linked-card list rather than parsed.
     */
    private static final Pattern PK_PATTERN = Pattern.compile("\\d+");

    /**
     * Read only when sharing, to put the application name into the share bundle.
     */
    private ContentStore mContentStore;
    /**
     * Supplies the order provider value and the fallback sharing application url.
     */
    private SettingStore mSettingStore;
    private CustomerManager mCustomerManager;
    /**
     * Answers both whether each location provider is enabled and which regions the device is
     * currently in; the latter gates special content.
     */
    private LocationManager mLocationManager;
    private ShareManager mShareManager;
    private HistoryManager mHistoryManager;
    private WishListManager mWishListManager;

    /**
     * Keeps the references exactly as passed; nothing here checks them for null, so each must be
     * usable before the method that relies on it runs.
     */
    public CardDetailInteractorImpl(ContentStore contentStore,
                                    SettingStore settingStore,
                                    CustomerManager customerManager,
                                    LocationManager locationManager,
                                    ShareManager shareManager,
                                    HistoryManager historyManager,
                                    WishListManager wishListManager) {
        mContentStore = contentStore;
        mSettingStore = settingStore;
        mCustomerManager = customerManager;
        mLocationManager = locationManager;
        mShareManager = shareManager;
        mHistoryManager = historyManager;
        mWishListManager = wishListManager;
    }

    @Override
    public void fetchContent(final Bundle itemData, final CardDetailInteractorCallback callback) {
        // SERIAL_EXECUTOR runs queued AsyncTasks one at a time, so overlapping fetches finish in
        // the order they were started; onPostExecute runs on the main thread, so the callback can
        // touch views directly.
        new AsyncTask<Void, Void, FetchContentResult<CardDetailPresenterModel>>() {
            @Override
            protected FetchContentResult<CardDetailPresenterModel> doInBackground(Void... params) {
                // The synchronous overload does all database work here, on the background thread.
                return fetchContent(itemData);
            }
            @Override
            protected void onPostExecute(FetchContentResult<CardDetailPresenterModel> result) {
                callback.onFetchContentFinished(result);
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public int fetchItemPk(String modelId) {
        // Returns the primary key of the Item a model id refers to, or 0 when none can be
        // resolved.
        Integer id = Items.getId(modelId);
        if(id != null) {
            // get the model class to check what model we are trying to load
            String modelClass = Items.getModelClass(modelId);
            // Every class other than Rerun, including Poi and unrecognised names, gives back the
            // raw id unchanged; for example a Poi id of 5 yields 5.
            if(!Rerun.class.getSimpleName().equals(modelClass)) {
                return id;
            }
            // A Rerun is resolved to its parent item, so a Rerun with pk 7 whose item has pk 42
            // yields 42.
            Rerun rerun = Rerun.PIVOT.queryForId(id);
            if (rerun != null) {
                Item parentItem = rerun.getItem();
                if(parentItem != null) {
                    return parentItem.getPk();
                }
            }
        }
        // Reached when the id cannot be read, the rerun row is missing or it has no parent item.
        return 0;
    }

    ////////////////////////////////
    // CREATE MODEL
    ////////////////////////////////

    protected FetchContentResult<CardDetailPresenterModel> fetchContent(
            Bundle itemData) {
        // Checks the bundle keys in a fixed priority, favouriteId first, then modelId, then
        // mediaUrl; a bundle without any of them, or with an unrecognised model class, produces a
        // null model. Only IllegalStateException is captured into the result, so the callback
        // receives either a model, a null model, or the exception; other exceptions leave the
        // method.
        CardDetailPresenterModel model = null;
        IllegalStateException exception = null;
        try {
            if(itemData.containsKey("favouriteId")) {

                // get the item or rerun
                String favouriteId = itemData.getString("favouriteId");
                String favouriteType = itemData.getString("favouriteType");
                // Without a matching favouriteType the favourite id is looked up as an Item, so an
                // unset type means Item.
                if(WishListManager.WishListEntryType.RERUN.equals(favouriteType)) {
                    Rerun rerun = new Rerun();
                    rerun.setFavouriteId(favouriteId);
                    // queryFirstByExample may find nothing; create accepts null and returns a null
                    // model.
                    model = create(rerun.queryFirstByExample());
                }else {
                    Item item = new Item();
                    item.setFavouriteId(favouriteId);
                    model = create(item.queryFirstByExample());
                }
            } else if(itemData.containsKey("modelId")) {

                // get the model class name and the model id
                String modelId = itemData.getString("modelId");
                if (!TextUtils.isEmpty(modelId)) {

                    // get the model class to check what model we are trying to load
                    String modelClass = Items.getModelClass(modelId);
                    Integer id = Items.getId(modelId);
                    if (Rerun.class.getSimpleName().equals(modelClass)) {
                        // find the rerun
                        Rerun rerun = Rerun.PIVOT.queryForId(id);
                        model = create(rerun);
                    } else if (Item.class.getSimpleName().equals(modelClass)) {
                        // find the item
                        Item item = Item.PIVOT.queryForId(id);
                        model = create(item);
                    } else if (Poi.class.getSimpleName().equals(modelClass)) {
                        // find the poi
                        Poi poi = Poi.PIVOT.queryForId(id);
                        model = create(poi);
                    }
                }
            } else if(itemData.containsKey("mediaUrl")){
                String url = itemData.getString("mediaUrl");
                Media media = new Media();
                media.setTargetType(Constants.MEDIA_TYPE_WEB);
                media.setUrl(url);
                // Finds the stored web Media with exactly this url and opens the card of the item
                // it belongs to; refresh loads that item's columns before create reads them.
                Media existingMedia = media.queryFirstByExample();
                Item item = null;
                if(existingMedia != null) {
                    item = existingMedia.getItem();
                    if (item != null) item.refresh();
                }
                model = create(item);
            }

        } catch (IllegalStateException e) {
            exception = e;
        }
        return new FetchContentResult<>(model, exception);
    }

    /**
     * Builds the detail for a plain Item: its sorted dates, the undated ticket url and the
     * per-date ticket url map all come from the item's own media.
     */
    private CardDetailPresenterModel create(Item item) {
        if(item == null) {
            return null;
        }

        // find the poi
        Poi poi = item.getPoi();
        // find the media
        List<Media> medias = item.getMedia();
        // create the model
        return create(
                item,
                poi,
                getTicketUrl(medias),
                createTicketUrlMap(medias));
    }

    /**
     * Builds the detail for one Rerun using its parent item's content, but with the Rerun's model
     * id and favourite id, so wishlist and history actions from this screen target the rerun
     * rather than the item.
     */
    private CardDetailPresenterModel create(Rerun rerun) {
        if(rerun == null) {
            return null;
        }

        // find the item
        Item item = rerun.getItem();
        // A rerun without a parent item has nothing to show, so no model is built.
        if(item == null) {
            return null;
        }
        // Loads the parent item's fields before its poi and media are read from it.
        item.refresh();
        // find the poi
        Poi poi = item.getPoi();
        // find the media
        List<Media> medias = item.getMedia();
        // create the dates list with the current date of the rerun
        List<Date> dates = new ArrayList<>();
        // Only the rerun's own date is shown, unlike the Item path, which shows every date of the
        // item.
        dates.add(rerun.getDate());
        // create the model
        return create(
                Items.createModelId(Rerun.class, rerun.getPk()),
                rerun.getFavouriteId(),
                dates,
                item,
                poi,
                getTicketUrl(medias),
                createTicketUrlMap(medias));
    }

    /**
     * A Poi card has no dates, favourite, tickets or special content; its links are the items
     * attached to the poi.
     */
    protected CardDetailPresenterModel create(Poi poi) {
        if(poi == null) {
            return null;
        }
        CardDetailPresenterModel model =
                new CardDetailPresenterModel(
                        Items.createModelId(Poi.class, poi.getPk()),
                        poi.getTranslatedTitle(),
                        poi.getTranslatedSubtitle(),
                        poi.getTranslatedHtml(),
                        poi.getImages(),
                        new ArrayList<Date>());
        model.setLinkPresenterModels(createLinkPresenterModels(poi));
        return model;
    }

    /**
     * Overridable entry point for the Item path; it supplies the Item model id, the item's
     * favourite id and its sorted dates to the shared builder.
     */
    protected CardDetailPresenterModel create(Item item, Poi poi, String ticketUrl,
                                              Map<Date, String> ticketUrlMap) {
        // create the model with the sorted item dates
        return create(
                Items.createModelId(Item.class, item.getPk()),
                item.getFavouriteId(),
                Dates.getDatesSorted(item),
                item,
                poi,
                ticketUrl,
                ticketUrlMap);
    }

    /**
     * Shared builder for Item and Rerun cards; modelId and favouriteId decide which entity later
     * wishlist and share calls resolve, while every content field comes from the item.
     */
    private CardDetailPresenterModel create(String modelId, String favouriteId, List<Date> dates,
                                            Item item, Poi poi, String ticketUrl,
                                            Map<Date, String> ticketUrlMap) {
        // Evaluated on each build, so a changed order provider setting shows up on the next fetch.
        boolean ticketingAzzurro =
                AZZURRO_PROVIDER.equals(
                        mSettingStore.getValue(SettingStore.Key.ORDER_PROVIDER, String.class));
        // create the model
        CardDetailPresenterModel model = new CardDetailPresenterModel(
                modelId,
                item.getType(),
                Items.getAncestorType(item),
                poi != null ? poi.getPk() : null,
                ticketingAzzurro,
                item.canBeShared(),
                item.hasTags("$buyable"),
                item.getTranslatedTitle(),
                item.getTranslatedSubtitle(),
                item.getTranslatedTextValue(),
                item.getTranslatedExtraA(),
                poi != null ? poi.getTranslatedTitle() : null,
                item.getTranslatedHtml(),
                favouriteId,
                ticketUrl,
                ticketUrlMap,
                getSharingUrl(item),
                item.getTranslatedExtraB(),
                item.getImages(),
                dates,
                item.getExtra5());

        // create the links
        List<Item> linkedItems = getLinkedItems(item);
        // The links title is the subtitle of the first linked item's ancestor, so it is null when
        // there are no linked items.
        model.setLinksTitle(getLinksTitle(linkedItems));
        List<CardDetailLinkPresenterModel> linkedItemPresenters =
                createLinkPresenterModels(linkedItems);
        model.setLinkPresenterModels(linkedItemPresenters);


        // set the needed providers in the model
        setProvidersNeeded(model);
        // set the enabled providers in the model
        setProvidersEnabled(model);

        // create the special content
        Item specialContentContainerItem = getSpecialContentContainerItem(poi);
        // Special content lives under one container item tied to the poi; with no poi or no
        // container the child list is empty.
        List<Item> specialContentChildItems = specialContentContainerItem != null ?
                getSpecialContentItems(specialContentContainerItem.getPk()) :
                new ArrayList<Item>();
        // True whenever the container has any children, even when createSpecialContents then
        // returns nothing because the device is outside the poi's region or every child fails its
        // content check.
        model.setSpecialContentPresent(specialContentContainerItem != null
                && !specialContentChildItems.isEmpty());
        List<CardDetailSpecialContentPresenterModel> specialContent =
                createSpecialContents(poi, specialContentChildItems);
        model.setSpecialContentPresenterModels(specialContent);
        return model;
    }

    private void setProvidersNeeded(CardDetailPresenterModel model) {
        // Collects the distinct provider types over all stored regions; for types {1, 2, 1} the
        // set is {1, 2} and both flags become true.
        List<LocationRegion> locationRegions = LocationRegion.PIVOT.queryForAll();
        Set<Integer> providerTypes = new HashSet<>();
        for(LocationRegion locationRegion : locationRegions) {
            providerTypes.add(locationRegion.getType());
        }
        // provider type 1 is bluetooth, 2 is location
        model.setBluetoothNeeded(providerTypes.contains(1));
        model.setLocationNeeded(providerTypes.contains(2));
    }

    private void setProvidersEnabled(CardDetailPresenterModel model) {
        // Provider type numbers here match the ones tested in setProvidersNeeded.
        model.setBluetoothEnabled(
                mLocationManager.isLocationProviderEnabled(1));
        model.setLocationEnabled(
                mLocationManager.isLocationProviderEnabled(2));
    }

    ////////////////////////////////
    // SPECIAL CONTENT RETRIEVAL
    ////////////////////////////////

    private Item getSpecialContentContainerItem(Poi poi) {
        // Picks the container of lowest ZORDERNUM among items of the container type whose ZPOI is
        // this poi; a null poi or a failed query gives null, as the SQLException is caught and
        // ignored.
        if(poi != null) {
            QueryBuilder<Item, Integer> specialContentItemQueryBuilder =
                    Item.PIVOT.getQueryBuilder();
            try {
                specialContentItemQueryBuilder
                        .orderBy("ZORDERNUM", true).where()
                        .eq("ZTYPE", Constants.ITEM_TYPE_SPECIAL_CONTENT_CONTAINER)
                        .and()
                        .eq("ZPOI", poi.getPk());

                return specialContentItemQueryBuilder.queryForFirst();
            }catch (SQLException ex) {}
        }
        return null;
    }

    /**
     * Returns the container's children, ordered by ZORDERNUM, limited to the four special content
     * types; children of other types are not loaded. A failed query yields an empty list.
     */
    private List<Item> getSpecialContentItems(Integer pk) {
        QueryBuilder<Item, Integer> specialContentItemQueryBuilder =
                Item.PIVOT.getQueryBuilder();
        try {
            specialContentItemQueryBuilder
                    .orderBy("ZORDERNUM", true).where()
                    .eq("ZITEM", pk)
                    .and()
                    .in("ZTYPE",
                            Constants.ITEM_TYPE_SPECIAL_CONTENT_VIDEO,
                            Constants.ITEM_TYPE_SPECIAL_CONTENT_GALLERY,
                            Constants.ITEM_TYPE_SPECIAL_CONTENT_LINK,
                            Constants.ITEM_TYPE_SPECIAL_CONTENT_TEXT);

            return specialContentItemQueryBuilder.query();
        }catch (SQLException ex) {
            return Collections.emptyList();
        }
    }

    ////////////////////////////////
    // CREATE SPECIAL CONTENT MODELS
    ////////////////////////////////

    private List<CardDetailSpecialContentPresenterModel> createSpecialContents(Poi poi,
                                                                List<Item> items) {
        List<CardDetailSpecialContentPresenterModel> specialContents = new ArrayList<>();
        // All special content is withheld unless the device is currently inside a region belonging
        // to this poi.
        if(isInsideRegion(poi)) {
            for (Item item : items) {
                int type = item.getType();
                List<Image> images = item.getImages();
                List<Media> media = item.getMedia();

                boolean itemAdded = false;

                // Only the first image is used as the thumbnail; an item without images gets an
                // empty string rather than null.
                String imageUrl = images != null && !images.isEmpty() ? images.get(0).getRealImageUrl() : "";
                String mediaUrl = "";
                String specialContentUrl = "";
                List<String> galleryImageUrls = new ArrayList<>();

                // Each type needs its own kind of data to be shown: a video media url, at least
                // one image, a web media url, or non-empty translated html. Items missing it, and
                // items of any other type, are skipped.
                if (type == Constants.ITEM_TYPE_SPECIAL_CONTENT_VIDEO) {
                    // getSpecialContentUrl returns null when no media fits, and TextUtils.isEmpty
                    // treats null as empty, so such items are not added.
                    specialContentUrl = getSpecialContentUrl(media, type);
                    itemAdded = !TextUtils.isEmpty(specialContentUrl);
                }else if(type == Constants.ITEM_TYPE_SPECIAL_CONTENT_GALLERY) {
                    galleryImageUrls = getSpecialContentGalleryImageUrls(images);
                    itemAdded = images != null && !images.isEmpty();
                }else if (type == Constants.ITEM_TYPE_SPECIAL_CONTENT_LINK) {
                    mediaUrl = getSpecialContentUrl(media, type);
                    itemAdded = !TextUtils.isEmpty(mediaUrl);
                } else if(type == Constants.ITEM_TYPE_SPECIAL_CONTENT_TEXT){
                    itemAdded = !TextUtils.isEmpty(item.getTranslatedHtml());
                }

                if(itemAdded) {
                    // The output keeps the ZORDERNUM order of the query, minus the skipped items.
                    CardDetailSpecialContentPresenterModel presenter = new
                            CardDetailSpecialContentPresenterModel(
                            Items.createModelId(Item.class, item.getPk()),
                            item.getType(),
                            item.getTranslatedTitle(),
                            item.getTranslatedSubtitle(),
                            imageUrl,
                            mediaUrl,
                            galleryImageUrls,
                            specialContentUrl);
                    specialContents.add(presenter);
                }

            }
        }
        return specialContents;
    }

    /**
     * True only when one of the regions the location manager currently reports has a poi with the
     * same primary key as this poi.
     */
    private boolean isInsideRegion(Poi poi) {
        if(poi != null) {
            Map<Integer, LocationRegion> regionsMap = new HashMap<>();
            LocationRegion[] regions = mLocationManager.getCurrentRegions();
            for (LocationRegion region : regions) {
                Poi regionPoi = region.getPoi();
                if (regionPoi != null) {
                    // Regions sharing a poi overwrite each other in the map; that is harmless
                    // because only the key's presence is checked.
                    regionsMap.put(regionPoi.getPk(), region);
                }
            }
            return regionsMap.containsKey(poi.getPk());
        }
        return false;
    }

    /**
     * Returns the url of the first media whose target type fits the special content type, or null
     * when none fits or the list is null or empty.
     */
    private String getSpecialContentUrl(List<Media> media, int type) {
        if(media != null && !media.isEmpty()) {
            for (Media currentMedia : media) {
                if (isValidMediaForSpecialContent(currentMedia.getTargetType(), type)) {
                    return currentMedia.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * Video items accept only video media and link items only web media; every other type accepts
     * nothing.
     */
    private boolean isValidMediaForSpecialContent(String targetType, int type) {
        return (type == Constants.ITEM_TYPE_SPECIAL_CONTENT_VIDEO && Constants.MEDIA_TYPE_VIDEO.equals(targetType)) ||
                (type == Constants.ITEM_TYPE_SPECIAL_CONTENT_LINK && Constants.MEDIA_TYPE_WEB.equals(targetType));
    }

    /**
     * Keeps the images' order and returns an empty list for null or empty input, never null.
     */
    private List<String> getSpecialContentGalleryImageUrls(List<Image> images) {
        List<String> galleryUrls = new ArrayList<>();
        if(images != null && !images.isEmpty()) {
            for (Image image : images) {
                galleryUrls.add(image.getRealImageUrl());
            }
        }
        return galleryUrls;
    }

    /**
     * Returns the url of the first ticket media with an empty extra, meaning no dates attached, or
     * null when there is none.
     */
    private String getTicketUrl(List<Media> media) {
        // find the the ticketing media without extra (the one without date parts)
        for(Media current : media) {
            if(Constants.MEDIA_TYPE_TICKET.equals(current.getTargetType())
                    && TextUtils.isEmpty(current.getExtra())) {
                return current.getUrl();
            }
        }
        return null;
    }

    /**
     * Maps each date parsed from a ticket media's extra to that media's url; ticket media without
     * extra are left to getTicketUrl. When two media list the same date, the one later in the list
     * wins because put replaces the earlier entry.
     */
    private Map<Date, String> createTicketUrlMap(List<Media> media) {
        Map<Date, String> ticketUrlMap = new HashMap<>();
        for(Media current : media) {
            if(Constants.MEDIA_TYPE_TICKET.equals(current.getTargetType())) {
                String extra = current.getExtra();
                if(!TextUtils.isEmpty(extra)) {
                    List<Date> dates = Dates.parseExtraDates(extra);
                    String url = current.getUrl();
                    for(Date date : dates) {
                        ticketUrlMap.put(date, url);
                    }
                }
            }
        }
        return ticketUrlMap;
    }

    ////////////////////////////////
    // CREATE ITEM MODELS
    ////////////////////////////////

    protected List<Item> getLinkedItems(Item item) {

        // Reads linked card primary keys from extra4 and returns the matching items in the order
        // listed; missing rows are skipped.
        String extra4 = item.getExtra4();
        if(TextUtils.isEmpty(extra4)) {
            return Collections.emptyList();
        }

        // Removing all whitespace first lets " 12, 7 ,abc,,9" become "12,7,abc,,9"; splitting
        // gives 12, 7, abc, an empty piece and 9, and only 12, 7 and 9 pass PK_PATTERN and are
        // queried.
        extra4 = extra4.replaceAll("\\s+", "");

        String[] linkedCardPks = extra4.split(LINKED_CARDS_PK_SEPARATOR);
        List<Item> linkedItems = new ArrayList<>();
        for(String linkedCardPkStr : linkedCardPks) {
            if(PK_PATTERN.matcher(linkedCardPkStr).matches()) {
                Integer linkedCardPk = Integer.valueOf(linkedCardPkStr);
                Item linkedItem = Item.PIVOT.queryForId(linkedCardPk);
                if(linkedItem != null) {
                    linkedItems.add(linkedItem);
                }
            }
        }
        return linkedItems;
    }

    /**
     * Returns null for an empty list or when the first linked item has no ancestor; later linked
     * items never affect the title.
     */
    private String getLinksTitle(List<Item> linkedItems) {
        if(linkedItems != null && !linkedItems.isEmpty()) {
            Item titleItem = Items.getAncestorItem(linkedItems.get(0));
            if (titleItem != null) {
                return titleItem.getTranslatedSubtitle();
            }
        }
        return null;
    }

    ////////////////////////////////
    // CREATE ITEM LINKS MODELS
    ////////////////////////////////

    protected List<CardDetailLinkPresenterModel> createLinkPresenterModels(Poi poi) {
        // Query by example on an Item carrying only this poi returns every item attached to the
        // poi.
        Item item = new Item();
        item.setPoi(poi);
        List<Item> items = item.queryByExample();
        return createLinkPresenterModels(items);
    }

    /**
     * Produces one link model per item in the same order; an empty list gives an empty result.
     */
    protected List<CardDetailLinkPresenterModel> createLinkPresenterModels(List<Item> items) {
        List<CardDetailLinkPresenterModel> listItemModels = new ArrayList<>();
        for(Item currentItem : items) {
            listItemModels.add(createLinkPresenterModel(currentItem));
        }
        return listItemModels;
    }

    /**
     * Dates are sorted here as they are for the main card, so a link shows the same dates the
     * linked card would.
     */
    private CardDetailLinkPresenterModel createLinkPresenterModel(Item item) {
        return new CardDetailLinkPresenterModel(
                Items.createModelId(Item.class, item.getPk()),
                Items.getAncestorType(item),
                item.getOrderNum(),
                item.getTranslatedTitle(),
                item.getTranslatedSubtitle(),
                Dates.getDatesSorted(item),
                item.getImages()
        );
    }

    ////////////////////////////////
    // SHARING INFO
    ////////////////////////////////

    protected String getSharingUrl(Item item) {
        // The first web-type media of the item gives its sharing url; null when it has none.
        for(Media currentMedia : item.getMedia()) {
            if(Constants.MEDIA_TYPE_WEB.equals(currentMedia.getTargetType())) {
                return currentMedia.getUrl();
            }
        }
        return null;
    }

    ////////////////////////////////
    // MONETIZATION ACTIONS
    ////////////////////////////////

    @Override
    public boolean isCustomerLogged() {
        // A customer counts as logged in whenever loadCustomer returns anything.
        return mCustomerManager.loadCustomer() != null;
    }

    @Override
    public boolean isInWishList(String id, String favouriteId) {
        // An empty or null favourite id is never in the wishlist, and no query is made.
        if(TextUtils.isEmpty(favouriteId)) {
            return false;
        }
        // Only Item and Rerun ids can be favourited; a Poi or unknown id yields false.
        String modelClass = Items.getModelClass(id);
        if(Item.class.getSimpleName().equals(modelClass)) {
            Item item = new Item();
            item.setFavouriteId(favouriteId);
            return mWishListManager.isSelected(item.queryFirstByExample());
        } else if(Rerun.class.getSimpleName().equals(modelClass)) {
            Rerun rerun = new Rerun();
            rerun.setFavouriteId(favouriteId);
            return mWishListManager.isSelected(rerun.queryFirstByExample());
        }
        return false;
    }

    @Override
    public boolean toggle(String id, String favouriteId) {
        // Looks up the entity by favourite id and returns what the wishlist manager returns for
        // the toggle; a Poi or unknown id yields false without touching the wishlist.
        String modelClass = Items.getModelClass(id);
        if(Item.class.getSimpleName().equals(modelClass)) {
            Item item = new Item();
            item.setFavouriteId(favouriteId);
            return mWishListManager.toggle(item.queryFirstByExample());
        } else if(Rerun.class.getSimpleName().equals(modelClass)) {
            Rerun rerun = new Rerun();
            rerun.setFavouriteId(favouriteId);
            return mWishListManager.toggle(rerun.queryFirstByExample());
        }
        return false;
    }

    @Override
    public void registerFavouriteObserver(
            WishListManager.WishListObserver observer) {
        // Passed straight to the wishlist manager, so observers must be unregistered through the
        // same manager.
        mWishListManager.registerFavouriteObserver(observer);
    }

    @Override
    public void unregisterFavouriteObserver(
            WishListManager.WishListObserver observer) {
        mWishListManager.unregisterFavouriteObserver(observer);
    }

    /**
     * Records a viewed card in history; ids whose row no longer exists, or whose class cannot be
     * read, are silently ignored.
     */
    @Override
    public void pushRecent(String modelId) {

        // get the model id and the model class name
        Integer id = Items.getId(modelId);
        String modelClass = Items.getModelClass(modelId);

        if (modelClass != null) {

            // check if the model is an item
            if (Item.class.getSimpleName().equals(modelClass)) {
                // find the item
                Item item = Item.PIVOT.queryForId(id);
                if (item != null) {
                    // push the item to history
                    mHistoryManager.push(item);
                }

                // check if the model is a rerun
            } else if (Rerun.class.getSimpleName().equals(modelClass)) {
                // find the rerun
                Rerun rerun = Rerun.PIVOT.queryForId(id);
                if (rerun != null) {
                    // push the rerun to history
                    mHistoryManager.push(rerun);
                }

                // check if the model is a poi
            } else if (Poi.class.getSimpleName().equals(modelClass)) {
                // find the poi
                Poi poi = Poi.PIVOT.queryForId(id);
                if (poi != null) {
                    // push the poi to history
                    mHistoryManager.push(poi);
                }
            }
        }
    }

    /**
     * Builds one share bundle from the model and the request data and hands it to the chosen
     * platform.
     */
    @Override
    public void share(CardDetailPresenterModel model, Bundle data,
                      CardDetailInteractorShareCallback callback) {

        // create the bundle
        Bundle shareBundle = new Bundle();

        // put all the sharing data in the bundle
        shareBundle.putString("com.obverel.juice.share.title", model.getTitle());
        shareBundle.putString("com.obverel.juice.share.content", model.getSubtitle());

        // The precompiled key is put only when it has text, which shareOnEmail relies on when
        // choosing its body.
        String sharingPrecompiledText = model.getSharingPrecompiledText();
        if(!TextUtils.isEmpty(sharingPrecompiledText)) {
            shareBundle.putString("com.obverel.juice.share.precompiled", sharingPrecompiledText);
        }
        List<Image> images = model.getImages();
        // Only the first image is shared, as sharing, thumbnail and full-size urls.
        if(images != null && !images.isEmpty()) {
            Image image = images.get(0);
            if(image != null) {
                shareBundle.putString("com.obverel.juice.share.image.url", image.getSharingImageUrl());
                shareBundle.putString("com.obverel.juice.share.thumbnail.url",
                        image.getThumbImageUrl());
                shareBundle.putString("com.obverel.juice.imageUrl", image.getRealImageUrl());
            }
        }
        // get the share application url from the bundle
        String sharingApplicationUrl =
                data.getString("com.obverel.juice.share.application.url");
        // if the bundle doesn't know the sharing app url, check the settings
        if (sharingApplicationUrl == null) {
            // get the sharing url from the settings
            sharingApplicationUrl =
                    mSettingStore.getValue("com.obverel.juice.sharingAppUrl", String.class);
            // if there is a sharing url for the item, use it instead
            if(!TextUtils.isEmpty(model.getSharingUrl())) {
                sharingApplicationUrl = model.getSharingUrl();
            }
        }

        shareBundle.putString("com.obverel.juice.share.application.url", sharingApplicationUrl);
        String modelId = model.getId();
        String itemPk = null;
        // For a Rerun the parent item's pk is shared, or null when the rerun or its item is
        // missing; any other class shares the id from the model id as text.
        if(Rerun.class.getSimpleName().equals(Items.getModelClass(modelId))) {
            Rerun rerun = Rerun.PIVOT.queryForId(Items.getId(modelId));
            if(rerun != null) {
                Item item = rerun.getItem();
                if(item != null) {
                    itemPk = item.getPk() + "";
                }
            }
        }else {
            itemPk = Items.getId(modelId) + "";
        }
        shareBundle.putString("com.obverel.juice.itemPk", itemPk);
        shareBundle.putString("com.obverel.juice.share.application.name",
                mContentStore.loadApplication().getName());

        ShareManager.Platform platform = (ShareManager.Platform)
                data.getSerializable("sharingPlatform");
        // if the platform is null nothing to share
        if (platform != null) {

            // Platform values not listed in the switch fall through and share nothing.
            switch (platform) {
                // start the FB post sharing
                case FACEBOOK:
                    shareOnFacebook(shareBundle);
                    break;
                case TWITTER:
                    shareOnTwitter(shareBundle);
                    break;
                case WHATSAPP:
                    shareOnWhatsapp(shareBundle);
                    break;
                case URL:
                    shareOnUrl(shareBundle);
                    // Only the URL platform reports completion to the callback; the others return
                    // without calling it.
                    callback.onShareFinished();
                    break;
                case EMAIL:
                    shareOnEmail(shareBundle);
                    break;
            }

            // log data if there isn't any platform to share
        } else {
            Log.d(getClass().getSimpleName(),
                    "No platform to share data: " + shareBundle);
        }
    }

    private void shareOnFacebook(Bundle shareBundle) {
        // start the FB web share sharing
        mShareManager.share(ShareManager.Platform.FACEBOOK, shareBundle);
    }

    private void shareOnTwitter(Bundle shareBundle) {
        // start the Twitter sharing
        mShareManager.share(ShareManager.Platform.TWITTER, shareBundle);
    }

    private void shareOnWhatsapp(Bundle shareBundle) {
        // start the WhatsApp sharing
        mShareManager.share(ShareManager.Platform.WHATSAPP, shareBundle);
    }

    private void shareOnUrl(Bundle shareBundle) {
        // start the URL sharing
        mShareManager.share(ShareManager.Platform.URL, shareBundle);
    }

    /**
     * Builds a separate bundle holding only the title, the composed content and the application
     * name, so image urls and the item pk are not sent by email.
     */
    private void shareOnEmail(Bundle shareBundle) {

        // create a bundle
        Bundle emailShareBundle = new Bundle();
        // create a string for the content (we may have to append the share application url)
        StringBuilder contentBuilder = new StringBuilder();
        // get the share precompiled content or the share content
        String content;
        // The precompiled text replaces the plain content instead of being combined with it.
        if (shareBundle.containsKey("com.obverel.juice.share.precompiled")) {
            content = shareBundle.getString("com.obverel.juice.share.precompiled");
        } else {
            content = shareBundle.getString("com.obverel.juice.share.content");
        }
        // if the content is not empty, append it to the content builder
        if (!TextUtils.isEmpty(content)) {
            contentBuilder.append(content);
        }
        // get the share application url
        String applicationUrl =
                shareBundle.getString("com.obverel.juice.share.application.url");

            // if the share application url is not empty
            if (!TextUtils.isEmpty(applicationUrl)) {
                // if the content of the email is not empty add an extra line break
                if (contentBuilder.length() > 0) {
                    // A blank line separates text and url only when both exist: "Great show" and
                    // url u give "Great show\n\nu", while empty content gives just u.
                    contentBuilder.append("\n\n");
                }
                // append the share application url to content builder
                contentBuilder.append(applicationUrl);
        }

        // put the share title in the bundle
        emailShareBundle.putString("com.obverel.juice.share.title",
                shareBundle.getString("com.obverel.juice.share.title"));
        // put the share content in the bundle
        emailShareBundle.putString("com.obverel.juice.share.content",
                contentBuilder.toString());
        // put the share application name in the bundle
        emailShareBundle.putString("com.obverel.juice.share.application.name",
                shareBundle.getString("com.obverel.juice.share.application.name"));

        // An empty body is still sent when there is neither content nor application url.
        mShareManager.share(ShareManager.Platform.EMAIL, emailShareBundle);
    }
}
