package com.qualara.ae.notification;

/**
 * Allows consumers to be registered/unregistered
 */
public interface NotificationRegistrar
{
    /**
     * Registers a consumer.
     * 
     * @param consumer
     *            the consumer to register.
     */
    public void registerConsumer(NotificationConsumer consumer);
    /**
     * Unregisters all consumers.
     */
    public void unregisterAll();

    /**
     * Unregisters a single consumer.
     * 
     * @param consumer
     *            the consumer to unregister.
     */
    public void unregisterConsumer(NotificationConsumer consumer);
}
