package com.valnotra.android.reader.model.response.bookshelf;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A bookshelf the user made: id is the local row id, remoteId the server's id (null until the
 * shelf is created on the server), deletedAt is set when it is deleted locally and not yet on the
 * server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VirtualBookshelfEntity implements Serializable
{
	@JsonIgnore
	private Integer id;
	@JsonProperty("id")
	private Integer remoteId;
	@JsonProperty("name")
	private String name;
	@JsonProperty("updated_at")
	private String updatedAt;
	@JsonProperty("deleted_at")
	private String deletedAt;

	public VirtualBookshelfEntity()
	{
	}

	public VirtualBookshelfEntity(Integer id, String name, Integer remoteId)
	{
		this.id = id;
		this.name = name;
		this.remoteId = remoteId;
	}

	@JsonIgnore
	public Integer getId()
	{
		return id;
	}

	@JsonIgnore
	public void setId(Integer id)
	{
		this.id = id;
	}

	public Integer getRemoteId()
	{
		return remoteId;
	}

	public void setRemoteId(Integer remoteId)
	{
		this.remoteId = remoteId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public String getDeletedAt()
	{
		return deletedAt;
	}

	public void setDeletedAt(String deletedAt)
	{
		this.deletedAt = deletedAt;
	}
}
