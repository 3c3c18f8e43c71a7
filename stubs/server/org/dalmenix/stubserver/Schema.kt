/*
 * Copies server data into the exact JSON each listed model expects, so that only the model's
 * fields appear and every non-nullable field gets a value. The spec strings in the table are split
 * once into (name, type, nullable) entries. `shape` then walks a type recursively. A type starting
 * with "[" becomes an array holding each element of a source array, shaped as the element type;
 * any other source gives an empty array. A model name becomes an object with only that model's
 * listed fields. Present non-null values are copied and shaped to their field type, absent
 * optional fields are left out, and absent required fields are filled in. A model missing from the
 * source is built from its own defaults. For primitive or unlisted types, a given source is
 * returned unchanged. Otherwise the result is 0, 0.0, false or an empty string, and JSON null for
 * an unlisted name.
 */
package org.dalmenix.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/*
 * The JSON shape of every model the stand-in server sends, as the app's Gson models read it:
 * "name:T" per field, T = S(tring), I(nt/Long), D(ouble), B(oolean), A(ny), a model name, or
 * [T for a list; a trailing ? marks a field the app lets be absent. [Schema.shape] copies the
 * fields a model has from the server's state and gives every non-null field a value.
 */
object Schema {
    private val models: Map<String, List<Triple<String, String, Boolean>>> = mapOf(
    "AdditionalChargesData" to "createddate:S description:S fee:D feecode:S id:I isAudited:B orderId:I",
    "Address" to "addressId:S? address:S? addressType:S? buyerId:I? firstName:S? shippingName:S? lastName:S? " +
        "middleInitial:S? billingName:S? city:S country:S countryCode:S? name:S? shippingAddressId:I? " +
        "state:S? street:S? validated:I? zip:S zip4:S? errorId:S? error:S? checkShippingMethod:B? " +
        "donation:B qty:I? shippingOption:S? paymentMethod:S?",
    "AddressResponse" to "message:S primaryKey:S status:B validateAddressResponseViewModel:Address",
    "Appointment" to "apptTicks:I? time:S? active:B? disable:B? appointmentDateTime:S? buyerId:I? orderId:I? id:I? " +
        "orders:[Order? seller:SellerDetail? sellerId:I?",
    "AuctionResponse" to "daysBack:I auctionItems:[ProductDetail",
    "Banner" to "bannerImageId:I? azureFilePath:S? bannerSpace:S? type:S? cmsPageTitle:S? imageAltText:S? " +
        "headerText:S? description:S? buttonText:S? buttonURL:S? buttonColor:S? button1Text:S? " +
        "button1URL:S? button1Color:S? ovalShapeColor:S? webImageURL:S? mobileImageURL:S? " +
        "mobileImageResURL:S? ipadImageURL:S? iconImage:S? currentDate:S? bannerImageURLData:A? " +
        "targetPageType:S? showButton:B?",
    "BannerData" to "myStories:[MyStories bannerImage:Banner?",
    "BaseResponse" to "data:A? isUnauthorized:B message:S? primaryKey:A? status:B type:S? isEmailExist:B isUserExist:B " +
        "isTokenExpired:B?",
    "Bid" to "absoluteUri:S? azureFilePath:S? azureServerPath:S? adCode:S? bidAmount:D? bidHistoryId:I? " +
        "bidIPAddress:S? bidLogId:I? bidTime:S? bidderName:S? buyNow:B? currentPrice:D? highBidderName:S? " +
        "itemId:I? itemPrice:D? minimumBid:D? missionImpactBannerData1:I? missionImpactBannerData2:I? " +
        "missionImpactBannerData3:I? missionImpactBannerData4:I? missionImpactBannerLabel1:S? " +
        "missionImpactBannerLabel2:S? missionImpactBannerLabel3:S? missionImpactBannerLabel4:S? price:D? " +
        "quantity:I? quantityWon:I? refferer:S? retracted:B? sellerId:I? sellerReturnPolicy:S? " +
        "serverIP:S? title:S? thumbFilePath:S? isLoggedInBuyer:B isBuyerHighBidder:B " +
        "mobRegistrationToken:S mobAppPlatform:S mobAppVersion:S pickupOnly:B? pickupCity:S? " +
        "pickupState:S?",
    "BidHistory" to "auctionClosed:B authenticatedBuyerLogin:S bidComplete:[Bid bidSummary:[Bid itemCurrentPrice:D " +
        "itemReservePrice:D showQuantity:B isHighBidderLogIn:B",
    "BidResponse" to "message:S pastDueMessage:S? result:I status:B",
    "BreadCrumb" to "categoryId:I? group:S? level:I name:S shortName:S path:A",
    "BuyNow" to "buyNowError:S? isBidResult:B? isCombinable:B? isItemPaid:B? isValidBuyNowRequest:B? itemId:I? " +
        "orderId:I? sellerId:I? buyerId:S? selectedItemIds:S?",
    "Buyer" to "adCode:S buyerId:S buyerMailEnabled:B buyerUnconfirmedId:I captchaResponse:S city:S company:S " +
        "confirmationNumber:S country:S email:S fax:S name:S? firstName:S gender:S homePhone:S " +
        "homePhoneExt:S howFind:S lastName:S login:S middleInitial:S mobAppPlatform:S mobAppVersion:S " +
        "mobRegistrationToken:S password:S passwordResetCode:S province:S? receiveTicketEmail:B " +
        "registrationDate:S registrationIPAddress:S sendBidConfirmation:B sendOutbidConfirmation:B " +
        "sendShipConfirmation:B state:S? street:S workPhone:S workPhoneExt:S zip:S " +
        "sendOutBidPushNotification:B? itemEndingSoonPushNotification:B? isAllowDeleteBuyerAccount:B? " +
        "mobBrand:S? mobModel:S?",
    "Category" to "categoryId:S categoryName:S childCategories:[Category? categoryDisplayMapId:I? image:S? " +
        "parentCatId:I? shortName:S? targetPage:I? imageType:I? itemsCount:I? mappedCatId:S? fullName:S " +
        "mainCatId:I? isWedding:B? isFromLandingPage:B?",
    "CategoryListModel" to "categoryModel:[Filter? categoryWithNonZeroChild:[Filter? isFromLandingPage:B?",
    "CategoryResponse" to "parentCategoryName:S? parentCategoryShortName:S? parentCategoryTarget:I? " +
        "parentCategoryMappedCatId:I? categories:[Category? h1Tag:S?",
    "CheckoutResponse" to "internationalShippingCode:I shipper:I taxRate:D authorizeNetURL:S selectedShippingMethod:S " +
        "userIpAddress:S commitTax:B isTest:B isOrderPaid:B pickupOnly:B processingError:B usePayPal:B " +
        "billTo:Buyer order:Order? sellerDetail:SellerDetail? updateAppointment:B shipTo:Buyer dpmForm:S " +
        "shippingOptions:[Shipping? shippingOptionsError:Shipping? message:S status:B isQuantityError:B " +
        "disableGPay:B disableApplePay:B",
    "CustomerServiceCategory" to "active:B createdAt:S customerServiceCategoryId:I name:S isItemInquiry:B " +
        "isOrderSupportTicketType:B",
    "FavItemIdData" to "itemId:I",
    "Filter" to "allowMultiselectInSearch:B categoryId:I fullName:S levelNumber:I name:S openItemCount:I " +
        "parentId:I parentList:S subCount:I taxProductCategory:S childCategories:[Filter? label:S " +
        "shortName:S children:[Filter hasChild:B state:B clickedFromAllCategory:B showDivider:B",
    "FilterResponse" to "categoryModel:[Filter",
    "GetFavItemsByUserResponse" to "data:[FavItemIdData? isUnauthorized:B message:S primaryKey:A status:B type:A",
    "Items" to "itemCount:I items:[Product",
    "Location" to "id:S code:S name:S",
    "LoginResponse" to "accessToken:S buyer:Buyer buyerEmail:S isUnconfirmedBuyer:B message:S refreshToken:RefreshToken " +
        "status:B",
    "MessageItem" to "date:S? responderFirstName:S? images:[TicketImage? buyerFirstName:S? responder:S? " +
        "buyerLastName:S? message:S? buyerFlag:B ticketId:I? responseId:I?",
    "MyStories" to "id:I? bannerImageId:I? url:S? sequence:I? imageTitle:S? myStoryText:S? webImageURL:S? " +
        "mobileImageURL:S? imageAltText:S?",
    "Order" to "additionalCharges:[AdditionalChargesData? adjust:D? apptTicks:I? authorizationCode:S? " +
        "authorized:B? billingAddress:S? billingCity:S? billingCountry:S? billingName:S? billingState:S? " +
        "billingZip:S? buyNow:B? buyerId:I? cardType:S? ccNumRetries:I? ccProcessingType:S? " +
        "ccReasonCode:S? ccReasonText:S? ccResponseCode:S? ccTransactionId:I? ccavsCode:S? comment:S? " +
        "creditPayment:B? date:S? donation:D? handlingPrice:D? itemPriceTotal:D? orderId:I? " +
        "orderLines:[OrderLineItem payPalToken:S? paymentAmount:D? paymentDate:S? paymentIPAddress:S? " +
        "paymentProcessFee:D? pickup:B? pickupAppointment:S? riskLevel:S? sellerId:I? serverIP:S? " +
        "sessionId:A? shipped:B? shippedDate:S? shipper:I? shippingAddress:S? shippingAndHandlingPrice:D? " +
        "shippingCity:S? shippingCountry:S? shippingName:S? shippingMethod:S? shippingPrice:D? " +
        "shippingService:S? shippingState:S? shippingZip:S? tax:D? taxDocId:S? totalPrice:D? " +
        "totalPriceNoTax:D? trackingNumber:S? customerService:S?",
    "OrderItem" to "Authorized:I? Donation:D? EndDate:S ItemImage:S? Handling:D? AdditionalPictures:S? ImageUrl:S? " +
        "Index:I? IsBuyNow:B? IsCombinable:B? IsStock:B? ItemDescription:S? ItemId:I? imgUrl:S? " +
        "ItemTitle:S? NoCombineShipping:B? OrderCount:I? OrderDate:S? OrderId:I? PastDue:B? " +
        "PastDueEndDate:S? PickupOnly:B? Price:D? Quantity:I? SellerID:I? SellerName:S? ShippedDate:S? " +
        "Shipper:I? ShipperName:S? ShippingPrice:D? Tax:D? TrackingNumber:S? Weight:D? qty:I? " +
        "EventType:S? Details:S?",
    "OrderLineItem" to "discount:I discountAmount:D discountedLineTotal:D discountedPrice:D isStock:B item:ProductDetail " +
        "itemId:I itemPrice:D itemQuantity:I itemTax:D orderId:I total:D",
    "OrderResponse" to "allowPickup:B? isCombineOrder:B? sellerCompanyName:S? maxCombinedItems:I? isDisabledLayout:B? " +
        "orderItems:[OrderItem",
    "PersonalShopper" to "categoryId:I emailDuration:I emailFrequency:I hPrice:D keywords:S lPrice:D personalShopperId:I " +
        "searchDescription:B date:S endDate:S lastSend:S buyerId:I buyerToken:S categoryName:S?",
    "PickUpResponse" to "appointments:[Appointment",
    "Product" to "addIPAddress:A addTime:S autoInsurance:B bidIncrement:D buyNowPrice:D categoryId:I " +
        "categoryName:S categoryParentList:A completed:B completedReason:A completedTime:A currentPrice:D " +
        "description:S discount:I discountedBuyNowPrice:D displayWeight:D duration:I endEmail:B endTime:S " +
        "featured:B gallery:B galleryURL:S handlingPrice:D height:D image:B imagePurged:B imageServer:S " +
        "imageStatus:I imageURL:S inventoryLocationId:I isStock:B isFavorite:B itemCount:I itemId:I " +
        "length:D maxBid:D? maxBidAmount:D maxQuantity:I minimumBid:D modIPAddress:A modLoginId:A " +
        "modTime:S noCombineShipping:B notes:S? numBids:I originalAddTime:S originalId:I partNumber:A " +
        "paymentExtend:I paymentMethods:A pickupOnly:B quantity:I quantityWon:I referCount:I " +
        "relistCount:I relistId:I relisted:I remainingTime:S? reserve:D retraction:A? scheduledEndTime:S " +
        "sellerBox:I sellerCompanyName:S sellerId:I sellerInfo:A sellerLandingPageName:A sellerLoginId:A " +
        "sellerReturnPolicy:A sellerShipper:I sellerStore:A serverTime:S shipHeight:D shipLength:D " +
        "shipWidth:D shipperName:S shipping:I shippingPrice:D startTime:S startingPrice:D " +
        "stockAlertLevel:I storePickupOnly:B type:S? title:S sellerName:S topCategoryId:I views:I " +
        "watchlistId:I? weight:D width:D isSelected:B",
    "ProductDetail" to "allowShippingCalculation:B bidHistory:BidHistory bidIncrement:D buyNowPrice:D " +
        "buyerShippingAddresses:[Address categoryBreadCrumbs:[BreadCrumb categoryId:I galleryURL:S " +
        "currentPrice:D startingPrice:D description:S discount:D discountAmount:D discountedBuyNowPrice:D " +
        "discountedPrice:D displayWeight:D endTime:S handlingPrice:D imageServer:S imageUrlString:S? " +
        "images:[S? inWatchlist:B insurance:B isAuction:B isItemEndTimeExpire:B isStock:B itemId:I " +
        "maxBidAmount:D? maxQuantity:I minimumBid:D missionImpactBannerLogo:S missionImpactBannerData1:S " +
        "missionImpactBannerData2:S missionImpactBannerData3:S missionImpactBannerData4:S " +
        "missionImpactBannerLabel1:S missionImpactBannerLabel2:S missionImpactBannerLabel3:S " +
        "missionImpactBannerLabel4:S noCombineShipping:B noInternationalShippingMessage:S numberOfBids:I " +
        "pickupHours:S? payPalPayment:B pickupCity:S pickupCountry:S pickupOnly:B pickupPolicy:S? " +
        "pickupState:A pickupStreet:A pickupZip:A quantityWon:I? quantity:I remainingTime:S? " +
        "isItemResearve:B isReserveMet:B seller:Seller sellerCompanyName:S sellerId:I " +
        "sellerItemProfile:S? sellerLandingPageName:S? sellerShipperName:S serverTime:S " +
        "sellerCustomerService:S? shipping:I shippingPrice:D startTime:S storePickupOnly:B " +
        "suggestedItems:[Product thumbnailUrlString:S title:S visaMastercardPayment:B weight:D " +
        "sellerAllowPickup:B? shippingPolicy:S? isBuyNowUsed:B? listingType:I?",
    "RefreshToken" to "token:S expires:S created:S createdByIp:S",
    "Search" to "level:I? searchTerm:S? searchText:S selectedGroup:S selectedCategoryIds:S selectedSellerIds:S? " +
        "lowPrice:D highPrice:D searchBuyNowOnly:S searchAuction:S searchStockItemsOnly:S " +
        "searchPickupOnly:B searchNoPickupOnly:B searchOneCentShippingOnly:B searchDescriptions:B " +
        "searchClosedAuctions:B closedAuctionEndingDate:S? closedAuctionDaysBack:I searchCanadaShipping:B " +
        "searchInternationalShippingOnly:B sortColumn:I page:I pageSize:I sortDescending:B " +
        "savedSearchId:I useBuyerPrefs:S searchUSOnlyShipping:B partNumber:S catIds:S? itemId:I? " +
        "sellerId:I? sortColumnList:[SortColumn? isSize:B isMultipleCategoryIds:B categoryLevel:I? " +
        "categoryLevelNo:I? price:S? categoryName:S? sort:S? searchOption:S? sellerName:S? " +
        "isWeddingCatagory:B categoryId:S? categoryLevelNum:S? layout:S?",
    "SearchResponse" to "categories:A? categoryListModel:CategoryListModel? categoryBreadCrumbs:[BreadCrumb? " +
        "emarsysCategory:S emarsysSearchTerm:S featuredItems:[Product searchCriteria:Search " +
        "searchResults:Items? sellers:A?",
    "Seller" to "allowPickup:B allowShipServiceSelection:B azureImagePath:S bannerSpaceMobile:S checkoutNote:S? " +
        "city:S companyName:S country:S covid19Update:S? customerService:S? email:S enabled:B firstName:S " +
        "handlingChargesList:S? homePhone:S lastName:S missionStatement:S? name:S pickupCity:S " +
        "pickupCountry:S pickupCountryName:S pickupHours:S? pickupState:S pickupStreet:S pickupZip:S " +
        "returnPolicy:S? sellerDetail:SellerDetail sellerId:I sellerTax:[SellerTax state:S street:S " +
        "workPhone:S workPhoneExt:S roundUpParticipation:B zip:S pickupSchedulingEnabled:B " +
        "landingPagesShortName:S",
    "SellerDetail" to "allowPickup:B allowShipServiceSelection:B chargeHandling:B chargeHandlingOnShippingOnly:B " +
        "checkoutNote:S? companyName:S? customerService:S fax:S fedExShippingSelectionList:S " +
        "handlingCap:I handlingChargesList:S? homePhone:S itemProfile:S landingPageDesc:S? " +
        "landingPageImage:S landingPageLogo:S landingPagePhoto:S landingPagesShortName:S latitude:D? " +
        "longitude:D? middleInitial:S missionImpactBannerData1:S missionImpactBannerData2:S " +
        "missionImpactBannerData3:S missionImpactBannerData4:S missionImpactBannerLabel1:S " +
        "missionImpactBannerLabel2:S missionImpactBannerLabel3:S missionImpactBannerLabel4:S " +
        "missionStatement:S payPalAPIPassword:S payPalAPIPasswordProd:S payPalAPISignature:S " +
        "payPalAPISignatureProd:S payPalAPIUsername:S payPalAPIUsernameProd:S payPalMode:I " +
        "payPalTestBuyerId:S paymentCustomText:S pickupAdvanceDays:I pickupChangeDays:I pickupDaysOut:I " +
        "pickupHours:S pickupStreet:S pickupCity:S pickupAddress:S? pickupPolicy:S? pickupState:S " +
        "pickupZip:S pickupMaxItemsPerAppointment:I pickupSchedulingEnabled:B returnPolicy:S " +
        "roundUpParticipation:B searchFilterName:S searchFilterNameLong:S sellerAzureStoragePath:S " +
        "sellerDetailId:I sellerId:I surePostEnable:B taxRate:I trackingPixelUrl:S " +
        "upsShippingSelectionList:S uspsInternationalShippingSelectionList:S uspsShippingSelectionList:S " +
        "pickupCountry:S",
    "SellerLocation" to "pickupCity:S searchFilterName:S searchFilterNameLong:S sellerId:I isSelected:B",
    "SellerResponse" to "selectedSellerViewModel:SellerDetail? sellerStoreViewModel:[Store? invalidSellerUrl:S?",
    "SellerTax" to "defaultTaxRate:I excludeHandlingOnPickup:B sellerId:I sellerTaxId:I state:S taxMethod:I",
    "ShippedOrderDetail" to "title:S? orderItems:[OrderItem? auctionItems:[Product?",
    "ShippedOrderResponse" to "details:[ShippedOrderDetail? watchListItems:[Product",
    "Shipping" to "carrier:S error:S? errorCode:S? shipper:I shippingMethod:A shippingMethodId:I shippingRate:D",
    "ShopperResponse" to "totalSearchesAllowed:I remainingSearches:I savedSearches:[PersonalShopper",
    "SortColumn" to "disabled:B group:S selected:B text:S value:S",
    "Store" to "city:S label:S sellerId:I state:S storeAddress:S storeLat:D? storeLng:D? street1:S street2:S " +
        "value:I zip:S",
    "Ticket" to "assignee:S? await:I? buyerFirstName:S? buyerId:I? buyerIpAddress:S? buyerLastName:S? " +
        "categoryID:I? createdAt:S? creator:I? customerServiceTicketId:I? files:[A? imageNames:A? " +
        "imageServer:S? imageURL:S? itemId:I? itemImageStatus:I? itemTitle:S? lastResponseAt:S? " +
        "message:S? orderId:I? readByBuyer:B? readByBuyerAt:S? readBySeller:B? readBySellerAt:S? " +
        "sellerCompanyName:S? sellerId:I? sellerLandingPageImage:S? status:I? ticketCount:I? title:S? " +
        "totalCount:I? totalTicketResponses:I unreadCount:I? buyerUnreadMsgCount:I",
    "TicketImage" to "url:S",
    "TicketMessage" to "buyerFirstName:S buyerInitials:S buyerLastName:S date:S imageServer:S images:[TicketImage " +
        "itemId:I message:S orderId:I responses:[MessageItem? seller:S sellerId:I sellerLogo:S status:I " +
        "subject:S ticketId:I buyerFlag:B",
    "TicketResponse" to "openCount:I ticketCount:I ticketList:[Ticket unreadCount:I unreadOpenCount:I unreadCloseCount:I",
    ).mapValues { (_, spec) ->
        spec.split(' ').map { f -> f.split(':').let { Triple(it[0], it[1].removeSuffix("?"), it[1].endsWith("?")) } }
    }

    /** [src] (or nothing) as the model [type]: only its fields, nested models shaped the same way. */
    fun shape(type: String, src: JsonElement?): JsonElement {
        val fields = models[type]
        return when {
            type.startsWith("[") -> JsonArray().also { a ->
                if (src is JsonArray) src.forEach { a.add(shape(type.substring(1), it)) }
            }
            fields != null -> JsonObject().also { o ->
                val s = src as? JsonObject ?: JsonObject()
                for ((name, t, nullable) in fields) {
                    val v = s.get(name)?.takeUnless { it.isJsonNull }
                    if (v != null || !nullable) o.add(name, shape(t, v))
                }
            }
            src != null -> src
            else -> when (type) {
                "I" -> JsonPrimitive(0)
                "D" -> JsonPrimitive(0.0)
                "B" -> JsonPrimitive(false)
                "S", "A" -> JsonPrimitive("")
                else -> JsonNull.INSTANCE
            }
        }
    }
}
