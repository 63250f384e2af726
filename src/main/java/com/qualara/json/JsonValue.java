package com.qualara.json;

public abstract class JsonValue<T>
{
	protected JsonValue(T value)
	{
		this.value = value;
	}
	
	public T getValue()
	{
		return value;
	}
	
	protected T value = null;
}
