/*
 * Models a JSON body as Gson-mapped classes. The root holds three optional lists: appointments,
 * pickups and deliveries. Their entries share one shape: a status, order and job identifiers, a
 * tracking link and per-task insertion data. A second tree, headed by AutoAssignmentData, nests
 * three strategy configs, each with its own geofence type, plus candidate fleets and delivery
 * points. Gson fills the fields by reflection from the keys in @SerializedName, so the Kotlin
 * property names can change freely but the annotation strings must match the JSON keys exactly.
 */
package com.mivalio.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property starts as null and stays null when its key is absent or holds JSON null, so
 * callers must null-check each list before iterating; an empty JSON array yields an empty list,
 * not null.
 */
class TaskSuccessPojo {
    @SerializedName("appointments")
    @Expose
    @JvmField
    var appointments: List<Appointment>? = null

    @SerializedName("pickups")
    @Expose
    @JvmField
    var pickups: List<Pickup>? = null

    /**
     * The element type is Delivery__1, which has the same result shape as Appointment and Pickup;
     * Delivery is a different class, the location-and-time record nested in AutoAssignmentData.
     */
    @SerializedName("deliveries")
    @Expose
    @JvmField
    var deliveries: List<Delivery__1>? = null

    /**
     * One candidate fleet in AutoAssignmentData.allFleets. As an inner class it holds a reference
     * to an enclosing TaskSuccessPojo, so Kotlin code creating one by hand needs an outer
     * instance, as in pojo.AllFleet().
     */
    inner class AllFleet {
        @SerializedName("tasks")
        @Expose
        var tasks: Int? = null

        @SerializedName("fleet_id")
        @Expose
        var fleetId: Int? = null

        @SerializedName("fleet_name")
        @Expose
        var fleetName: String? = null

        @SerializedName("status")
        @Expose
        var status: Int? = null

        @SerializedName("sort")
        @Expose
        var sort: Double? = null

        /**
         * Typed Any so Gson accepts whatever JSON value arrives: a number comes back as Double, an
         * object as a map, a string as String, and null as null; callers must check the runtime
         * type before use.
         */
        @SerializedName("fleet_rating")
        @Expose
        var fleetRating: Any? = null

        @SerializedName("fleet_distance")
        @Expose
        var fleetDistance: Double? = null

        /**
         * Fleet coordinates are numeric here, unlike the String coordinate fields of
         * AutoAssignmentData, so they need no parsing.
         */
        @SerializedName("fleet_lat")
        @Expose
        var fleetLat: Double? = null

        @SerializedName("fleet_lng")
        @Expose
        var fleetLng: Double? = null

    }
    /**
     * Result entry for one appointment; Pickup and Delivery__1 use the same keys and differ only
     * in how new_agent_task_insertion_data is typed.
     */
    inner class Appointment {
        @SerializedName("status")
        @Expose
        var status: Boolean? = null

        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("job_hash")
        @Expose
        var jobHash: String? = null

        @SerializedName("job_token")
        @Expose
        var jobToken: String? = null

        @SerializedName("result_tracking_link")
        @Expose
        var resultTrackingLink: String? = null

        @SerializedName("job_id")
        @Expose
        @JvmField
        var jobId: Int? = null

        /**
         * List<Any> leaves each element in Gson's generic form (maps, Doubles, strings), whereas
         * Delivery__1 maps the same key to NewAgentTaskInsertionDatum objects.
         */
        @SerializedName("new_agent_task_insertion_data")
        @Expose
        var newAgentTaskInsertionData: List<Any>? = null

    }

    /**
     * Heads a second tree: it nests PlaceholderOpts, the RoundRobinConfig, BatchConfig and
     * TagBasedConfig settings, Delivery points and AllFleet candidates. Most switch-like fields
     * are Int rather than Boolean, so they must be read as numbers.
     */
    inner class AutoAssignmentData {
        @SerializedName("job_id")
        @Expose
        var jobId: Int? = null

        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("customer_id")
        @Expose
        var customerId: Int? = null

        @SerializedName("customer_limit")
        @Expose
        var customerLimit: Int? = null

        @SerializedName("loadCheck")
        @Expose
        var loadCheck: Int? = null

        @SerializedName("broadcast_type")
        @Expose
        var broadcastType: Int? = null

        @SerializedName("fleet_type")
        @Expose
        var fleetType: Int? = null

        @SerializedName("do_not_sort_agents")
        @Expose
        var doNotSortAgents: Int? = null

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int? = null

        /**
         * Typed Any, unlike the Int expiresIn above; a numeric value comes back as Double, for
         * example 30 as 30.0.
         */
        @SerializedName("send_to_all_expires_in")
        @Expose
        var sendToAllExpiresIn: Any? = null

        @SerializedName("offline_agents")
        @Expose
        var offlineAgents: Int? = null

        @SerializedName("put_agent_busy")
        @Expose
        var putAgentBusy: Int? = null

        @SerializedName("user_id")
        @Expose
        var userId: Int? = null

        @SerializedName("job_pickup_latitude")
        @Expose
        var jobPickupLatitude: String? = null

        @SerializedName("job_pickup_longitude")
        @Expose
        var jobPickupLongitude: String? = null

        @SerializedName("job_pickup_datetime")
        @Expose
        var jobPickupDatetime: String? = null

        @SerializedName("job_delivery_datetime")
        @Expose
        var jobDeliveryDatetime: String? = null

        @SerializedName("latitude")
        @Expose
        var latitude: String? = null

        @SerializedName("relationship")
        @Expose
        var relationship: String? = null

        @SerializedName("longitude")
        @Expose
        var longitude: String? = null

        /**
         * hasPickup and hasDelivery are Strings, not Booleans or Ints, so they are compared as
         * text.
         */
        @SerializedName("has_pickup")
        @Expose
        var hasPickup: String? = null

        @SerializedName("has_delivery")
        @Expose
        var hasDelivery: String? = null

        @SerializedName("accept_button")
        @Expose
        var acceptButton: Int? = null

        @SerializedName("send_push")
        @Expose
        var sendPush: Int? = null

        @SerializedName("first_task_time")
        @Expose
        var firstTaskTime: String? = null

        @SerializedName("push_msg")
        @Expose
        var pushMsg: String? = null

        /**
         * Holds only two counts, pickupCount and deliveryCount, each null when its key is missing.
         */
        @SerializedName("placeholder_opts")
        @Expose
        var placeholderOpts: PlaceholderOpts? = null

        @SerializedName("vertical")
        @Expose
        var vertical: String? = null

        @SerializedName("agent_workflow")
        @Expose
        var agentWorkflow: Int? = null

        @SerializedName("team_id")
        @Expose
        var teamId: Int? = null

        @SerializedName("job_time")
        @Expose
        var jobTime: String? = null

        @SerializedName("related_job_count")
        @Expose
        var relatedJobCount: Int? = null

        /**
         * The three strategy configs share the same sixteen keys but are distinct classes, each
         * pointing at its own geofence class, so an instance of one cannot be assigned to
         * another's property.
         */
        @SerializedName("roundRobinConfig")
        @Expose
        var roundRobinConfig: RoundRobinConfig? = null

        @SerializedName("batchConfig")
        @Expose
        var batchConfig: BatchConfig? = null

        @SerializedName("tagBasedConfig")
        @Expose
        var tagBasedConfig: TagBasedConfig? = null

        @SerializedName("is_merchant_task")
        @Expose
        var isMerchantTask: Int? = null

        @SerializedName("admin_id")
        @Expose
        var adminId: Int? = null

        @SerializedName("agent_offline_time")
        @Expose
        var agentOfflineTime: Int? = null

        /**
         * Element type is Delivery, the coordinate-and-time record, not the root's Delivery__1
         * result entry.
         */
        @SerializedName("deliveries")
        @Expose
        var deliveries: List<Delivery>? = null

        @SerializedName("is_nexus")
        @Expose
        var isNexus: Int? = null

        @SerializedName("ride_type")
        @Expose
        var rideType: Int? = null

        @SerializedName("fleet_wallet")
        @Expose
        var fleetWallet: Int? = null

        @SerializedName("tracking_sdk")
        @Expose
        var trackingSdk: Int? = null

        @SerializedName("assign_before_task_time")
        @Expose
        var assignBeforeTaskTime: Int? = null

        @SerializedName("allocation_fail_cancel_task")
        @Expose
        var allocationFailCancelTask: Int? = null

        @SerializedName("auto_cancel_time_allocation_fail")
        @Expose
        var autoCancelTimeAllocationFail: Int? = null

        @SerializedName("is_fleet_rating_enabled")
        @Expose
        var isFleetRatingEnabled: Int? = null

        @SerializedName("job_time_utc")
        @Expose
        var jobTimeUtc: String? = null

        @SerializedName("deliveryMerchantsAddon")
        @Expose
        var deliveryMerchantsAddon: Int? = null

        @SerializedName("team_pool_config_enabled")
        @Expose
        var teamPoolConfigEnabled: Int? = null

        @SerializedName("attempt")
        @Expose
        var attempt: Int? = null

        /**
         * jobLat and jobLng are String, while Delivery.jobLatitude and jobLongitude are Double, so
         * mixing them needs a conversion.
         */
        @SerializedName("job_lat")
        @Expose
        var jobLat: String? = null

        @SerializedName("job_lng")
        @Expose
        var jobLng: String? = null

        @SerializedName("start_date")
        @Expose
        var startDate: String? = null

        @SerializedName("start_date_origin")
        @Expose
        var startDateOrigin: String? = null

        @SerializedName("end_date")
        @Expose
        var endDate: String? = null

        /**
         * fleetsLength arrives under its own key; nothing here ties it to this list's size.
         */
        @SerializedName("allFleets")
        @Expose
        var allFleets: List<AllFleet>? = null

        @SerializedName("fleets_length")
        @Expose
        var fleetsLength: Int? = null

        @SerializedName("job_type")
        @Expose
        @JvmField
        var jobType: Int? = null

        /**
         * The key is the all-lowercase "timeinseconds", unlike "time_in_seconds" in
         * NewAgentTaskInsertionDatum.
         */
        @SerializedName("timeinseconds")
        @Expose
        var timeinseconds: Int? = null

    }

    /**
     * Same keys as RoundRobinConfig and TagBasedConfig; its geofence property is typed
     * Geofence__1.
     */
    inner class BatchConfig {
        @SerializedName("retry")
        @Expose
        var retry: Int? = null

        @SerializedName("radiusLimit")
        @Expose
        var radiusLimit: Int? = null

        @SerializedName("attemptLimit")
        @Expose
        var attemptLimit: Int? = null

        @SerializedName("retryLimit")
        @Expose
        var retryLimit: Int? = null

        @SerializedName("broadcast_type")
        @Expose
        var broadcastType: Int? = null

        @SerializedName("offline_agents")
        @Expose
        var offlineAgents: Int? = null

        @SerializedName("radius")
        @Expose
        var radius: Int? = null

        @SerializedName("batchTime")
        @Expose
        var batchTime: Int? = null

        @SerializedName("tasks")
        @Expose
        var tasks: Int? = null

        @SerializedName("acceptTime")
        @Expose
        var acceptTime: Int? = null

        /**
         * An Int flag, not a Boolean, in each of the three strategy configs.
         */
        @SerializedName("is_enabled")
        @Expose
        var isEnabled: Int? = null

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int? = null

        @SerializedName("incRadius")
        @Expose
        var incRadius: Int? = null

        @SerializedName("startingRadius")
        @Expose
        var startingRadius: Int? = null

        @SerializedName("batchSize")
        @Expose
        var batchSize: Int? = null

        @SerializedName("geofence")
        @Expose
        var geofence: Geofence__1? = null

    }

    /**
     * A delivery point inside AutoAssignmentData.deliveries; its coordinates are Double and its
     * times are unparsed strings.
     */
    inner class Delivery {
        @SerializedName("job_latitude")
        @Expose
        var jobLatitude: Double? = null

        @SerializedName("job_address")
        @Expose
        var jobAddress: String? = null

        @SerializedName("job_status")
        @Expose
        var jobStatus: Int? = null

        @SerializedName("job_longitude")
        @Expose
        var jobLongitude: Double? = null

        @SerializedName("job_time")
        @Expose
        var jobTime: String? = null

        @SerializedName("job_delivery_datetime")
        @Expose
        var jobDeliveryDatetime: String? = null

        @SerializedName("job_type")
        @Expose
        var jobType: Int? = null

    }


    /**
     * Element type of the root deliveries list. It alone among the three result entries maps
     * new_agent_task_insertion_data to typed objects.
     */
    inner class Delivery__1 {
        @SerializedName("status")
        @Expose
        var status: Boolean? = null

        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("job_hash")
        @Expose
        var jobHash: String? = null

        @SerializedName("job_token")
        @Expose
        var jobToken: String? = null

        @SerializedName("result_tracking_link")
        @Expose
        var resultTrackingLink: String? = null

        @SerializedName("job_id")
        @Expose
        @JvmField
        var jobId: Int? = null

        /**
         * Gson builds NewAgentTaskInsertionDatum instances here because the generic element type
         * is kept in the field signature.
         */
        @SerializedName("new_agent_task_insertion_data")
        @Expose
        var newAgentTaskInsertionData: List<NewAgentTaskInsertionDatum>? = null

    }
    /**
     * One-key geofence setting used by RoundRobinConfig; Geofence__1 and Geofence__2 carry the
     * identical key but are separate types, for BatchConfig and TagBasedConfig.
     */
    inner class Geofence {
        @SerializedName("geofence_job_type")
        @Expose
        var geofenceJobType: Int? = null
    }


    inner class Geofence__1 {
        @SerializedName("geofence_job_type")
        @Expose
        var geofenceJobType: Int? = null
    }
    /**
     * One insertion record from Delivery__1.newAgentTaskInsertionData; every field is nullable and
     * independent of the others.
     */
    inner class NewAgentTaskInsertionDatum {
        @SerializedName("insert_new_task")
        @Expose
        var insertNewTask: Boolean? = null

        @SerializedName("job_date")
        @Expose
        var jobDate: String? = null

        @SerializedName("time_in_seconds")
        @Expose
        var timeInSeconds: Int? = null

        /**
         * List<Any> turns numeric ids into Doubles, for example 42 into 42.0, so convert with
         * toInt() before comparing with Int ids.
         */
        @SerializedName("fleet_ids")
        @Expose
        var fleetIds: List<Any>? = null

        @SerializedName("job_id")
        @Expose
        var jobId: Int? = null

        /**
         * A free-form string; nothing in this class checks its value.
         */
        @SerializedName("pickup_delivery_relationship")
        @Expose
        var pickupDeliveryRelationship: String? = null

        @SerializedName("related_job_count")
        @Expose
        var relatedJobCount: Int? = null

        @SerializedName("broadcast_type")
        @Expose
        var broadcastType: Int? = null

    }
    /**
     * Result entry for one pickup, with the same keys as Appointment.
     */
    inner class Pickup {
        @SerializedName("status")
        @Expose
        var status: Boolean? = null

        @SerializedName("order_id")
        @Expose
        var orderId: String? = null

        @SerializedName("job_hash")
        @Expose
        var jobHash: String? = null

        @SerializedName("job_token")
        @Expose
        var jobToken: String? = null

        @SerializedName("result_tracking_link")
        @Expose
        var resultTrackingLink: String? = null

        @SerializedName("job_id")
        @Expose
        @JvmField
        var jobId: Int? = null

        /**
         * Untyped like Appointment's list, so elements arrive as Gson's generic maps and values.
         */
        @SerializedName("new_agent_task_insertion_data")
        @Expose
        var newAgentTaskInsertionData: List<Any>? = null

    }


    /**
     * Fill this only through its parent AutoAssignmentData.placeholderOpts; as an inner class it
     * also needs an outer TaskSuccessPojo when built by hand.
     */
    inner class PlaceholderOpts {
        @SerializedName("pickupCount")
        @Expose
        var pickupCount: Int? = null

        @SerializedName("deliveryCount")
        @Expose
        var deliveryCount: Int? = null

    }


    /**
     * Settings of the round-robin strategy; its geofence property is typed Geofence.
     */
    inner class RoundRobinConfig {
        @SerializedName("retry")
        @Expose
        var retry: Int? = null

        @SerializedName("radiusLimit")
        @Expose
        var radiusLimit: Int? = null

        @SerializedName("attemptLimit")
        @Expose
        var attemptLimit: Int? = null

        @SerializedName("retryLimit")
        @Expose
        var retryLimit: Int? = null

        @SerializedName("broadcast_type")
        @Expose
        var broadcastType: Int? = null

        @SerializedName("offline_agents")
        @Expose
        var offlineAgents: Int? = null

        @SerializedName("radius")
        @Expose
        var radius: Int? = null

        @SerializedName("batchTime")
        @Expose
        var batchTime: Int? = null

        @SerializedName("tasks")
        @Expose
        var tasks: Int? = null

        @SerializedName("acceptTime")
        @Expose
        var acceptTime: Int? = null

        @SerializedName("is_enabled")
        @Expose
        var isEnabled: Int? = null

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int? = null

        @SerializedName("incRadius")
        @Expose
        var incRadius: Int? = null

        @SerializedName("startingRadius")
        @Expose
        var startingRadius: Int? = null

        @SerializedName("batchSize")
        @Expose
        var batchSize: Int? = null

        @SerializedName("geofence")
        @Expose
        var geofence: Geofence? = null

    }


    /**
     * Settings of the tag-based strategy, key for key the same as the other two configs; its
     * geofence property is typed Geofence__2.
     */
    inner class TagBasedConfig {
        @SerializedName("retry")
        @Expose
        var retry: Int? = null

        @SerializedName("radiusLimit")
        @Expose
        var radiusLimit: Int? = null

        @SerializedName("attemptLimit")
        @Expose
        var attemptLimit: Int? = null

        @SerializedName("retryLimit")
        @Expose
        var retryLimit: Int? = null

        @SerializedName("broadcast_type")
        @Expose
        var broadcastType: Int? = null

        @SerializedName("offline_agents")
        @Expose
        var offlineAgents: Int? = null

        @SerializedName("radius")
        @Expose
        var radius: Int? = null

        @SerializedName("batchTime")
        @Expose
        var batchTime: Int? = null

        @SerializedName("tasks")
        @Expose
        var tasks: Int? = null

        @SerializedName("acceptTime")
        @Expose
        var acceptTime: Int? = null

        @SerializedName("is_enabled")
        @Expose
        var isEnabled: Int? = null

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int? = null

        @SerializedName("incRadius")
        @Expose
        var incRadius: Int? = null

        @SerializedName("startingRadius")
        @Expose
        var startingRadius: Int? = null

        @SerializedName("batchSize")
        @Expose
        var batchSize: Int? = null

        @SerializedName("geofence")
        @Expose
        var geofence: Geofence__2? = null

    }
    /**
     * Geofence type for TagBasedConfig, identical in keys to Geofence and Geofence__1.
     */
    inner class Geofence__2 {
        @SerializedName("geofence_job_type")
        @Expose
        var geofenceJobType: Int? = null
    }
}
